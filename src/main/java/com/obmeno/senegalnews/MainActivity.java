package com.obmeno.senegalnews;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.news.NotificationPermissionHandler;
import app.news.SettingsClickListener;
import app.ui.InterstitialLoadCallback;
import app.ui.ItemListFragment;
import app.ui.ItemListRefreshFragment;
import app.ui.NativeAdBottomSheetFragment;

import com.google.android.gms.internal.ads.NativeAd;
import com.google.android.gms.internal.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.obmeno.senegalnews.model.FeedModel;

import common.Request;
import common.RequestBuilder;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

/**
 * The launcher: the news lists in two tabs (all news, and the latest through a refresh), the
 * interstitial ad that the list shows on every third open, the notification permission request on
 * Android 13 and up, and a menu to the bookmarks and the contact screen.
 */
public class MainActivity extends AppCompatActivity {
    /** The loaded interstitial ad, or null while none is loaded. */
    public static InterstitialAd interstitialAd;
    /** The articles of the main list, in list order. */
    public static ArrayList<FeedModel> pendingItems = new ArrayList<>();
    /** The loaded native ad, shown in the list's ad rows. */
    public NativeAd nativeAd;
    public ActivityResultLauncher<String> notificationPermissionLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewPager pager = findViewById(R.id.main_pager);
        // Only the visible tab's fragment is resumed; the other stays at most started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                // Two tabs: position 0 is ItemListFragment, position 1 is ItemListRefreshFragment.
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                // Called only when the fragment manager has no fragment for that position yet;
                // existing fragments are reused.
                return position == 0 ? new ItemListFragment() : new ItemListRefreshFragment();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.tab_news : R.string.tab_latest);
            }
        });
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);

        // The result reaches MainActivity.interstitialAd through InterstitialLoadCallback; the
        // ObjectRef is not kept here.
        new InterstitialAd(this, getString(R.string.interstitial_ad_unit_id))
                .load(new Request(new RequestBuilder(0)).params, new InterstitialLoadCallback(new Ref.ObjectRef()));

        // Registered in onCreate because registerForActivityResult must be called before the
        // activity is started.
        notificationPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new NotificationPermissionHandler(this));
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so earlier versions never
        // ask.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this,
                "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        // The native ad for the remove-ads sheet; the handler keeps it in nativeAd.
        NativeAd.load(this, getString(R.string.native_ad_unit_id), new Request(new RequestBuilder(0)),
                new NotificationPermissionHandler(this));
    }

    /** Tells why notifications are off; the positive button opens the app's notification settings. */
    public void showNotificationPermissionDialog() {
        // Cancel only dismisses the dialog; the positive button goes to SettingsClickListener with
        // kind 0.
        new AlertDialog.Builder(this)
                .setTitle(R.string.notification_permission_title)
                .setMessage(R.string.notification_permission_message)
                .setPositiveButton(R.string.open_settings, new SettingsClickListener(this, 0))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_bookmarks) {
            startActivity(new Intent(this, BookMarksActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.menu_contact) {
            startActivity(new Intent(this, ContactUs.class));
            return true;
        }
        if (item.getItemId() == R.id.menu_remove_ads) {
            NativeAdBottomSheetFragment sheet = new NativeAdBottomSheetFragment();
            // nativeAd stays null until the load handler stores it; the sheet gets the value as it
            // is at that moment.
            sheet.nativeAd = nativeAd;
            sheet.show(getSupportFragmentManager(), "remove_ads");
            return true;
        }
        // Any other item, such as Up, goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
