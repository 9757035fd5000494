/*
 * Runs MainActivity against a local FeedServer that serves a JSON file, which the app finds
 * through the feed_base_url preference. Tests cover the list fragments, pull to refresh, row
 * clicks with the interstitial, and the notification permission flow. The helpers are shared, and
 * Start uses them too. launch starts one server per call and records it so stopServers closes it
 * after each test. waitFor polls while draining the main looper. list finds a shown fragment by
 * type, and titles reads the bound row titles once refreshing stops.
 */
package com.obmeno.senegalnews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.ui.ItemListFragment;
import app.ui.ItemListRefreshFragment;

import com.google.ads.mediation.FullScreenAdCallback;
import com.google.android.gms.internal.ads.InterstitialAd;
import com.obmeno.senegalnews.model.FeedModel;

import feedserver.FeedServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * A 1000dp tall screen lets the list lay out enough rows for every item in feeds.json to get a
 * child view, which titles and the position clicks depend on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MainActivityTest {
    /**
     * A relative path, resolved against the working directory of the test run.
     */
    static final Path FEEDS = Paths.get("stubs/feedserver/feeds.json");
    static final String PERMISSION = "android.permission.POST_NOTIFICATIONS";
    /**
     * Static, so Start can stop the servers through a new MainActivityTest instance.
     */
    static List<FeedServer> servers = new ArrayList<>();

    /** Starts the feed stand-in on data, points the app at it and launches MainActivity. */
    static MainActivity launch(Path data) throws Exception {
        FeedServer server = new FeedServer(data);
        server.start();
        servers.add(server);
        // commit writes the preference synchronously, so it is in place before the activity reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("feed_base_url", server.baseUrl()).commit();
        return Robolectric.setupActivity(MainActivity.class);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 polls of 10 ms, about ten seconds. It asserts nothing on timeout, so callers
        // check the outcome themselves.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static <T extends Fragment> T list(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Throwing AssertionError fails the test with the missing fragment type in the message.
        throw new AssertionError(type + " not shown");
    }

    /** The titles the list of this fragment shows, once it has loaded. */
    static List<String> titles(Fragment fragment) throws InterruptedException {
        View root = fragment.requireView();
        // Loading has ended once isRefreshing is false; reading rows earlier could give an empty
        // or partial list.
        waitFor(() -> !root.<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>findViewById(R.id.refreshLayout).isRefreshing());
        List<String> titles = new ArrayList<>();
        androidx.recyclerview.widget.RecyclerView rv = root.findViewById(R.id.recyclerView);
        // Only attached child views are read, so rows outside the laid-out area would be missed.
        // Rows without feed_title, such as the ad row, are skipped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.feed_title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    @After
    public void stopServers() {
        servers.forEach(FeedServer::stop);
        servers.clear();
    }

    @Test
    public void listShowsTheServerItemsNewestFirstOrTheEmptyMessage() throws Exception {
        MainActivity activity = launch(FEEDS);
        // The five titles of feeds.json, expected newest first.
        assertEquals(Arrays.asList("Lions win their qualifier", "Wrestling season opens", "BRT reaches a million passengers",
                "Assembly adopts the budget", "A good fishing season"), titles(list(activity, ItemListFragment.class)));

        Path empty = Files.createTempFile("feeds", ".json");
        Files.write(empty, "[]".getBytes());
        // A second activity, backed by an empty array, shows no rows and the empty message
        // instead.
        Fragment fragment = list(launch(empty), ItemListFragment.class);
        assertTrue(titles(fragment).isEmpty());
        TextView emptyText = fragment.requireView().findViewById(R.id.emptyTxt);
        assertEquals(View.VISIBLE, emptyText.getVisibility());
        assertEquals("No news available", emptyText.getText().toString());
    }

    @Test
    public void pullToRefreshShowsWhatTheServerAnswersThroughFeedRefresher() throws Exception {
        Path data = Files.createTempFile("feeds", ".json");
        String item = "{\"created_at\":\"%s\",\"description\":\"d\",\"pubDate\":\"p\",\"title\":\"%s\",\"tag\":\"sport\",\"link\":\"l\"}";
        Files.write(data, ("[" + String.format(item, "2026-12-01T00:00:00Z", "Old") + "]").getBytes());
        ItemListRefreshFragment fragment = list(launch(data), ItemListRefreshFragment.class);
        assertEquals(Arrays.asList("Old"), titles(fragment));

        // The file is rewritten in place; the refresh below only sees New if the server reads the
        // file on each request.
        Files.write(data, ("[" + String.format(item, "2026-12-01T00:00:00Z", "Old") + ","
                + String.format(item, "2026-12-02T00:00:00Z", "New") + "]").getBytes());
        // onRefresh is called directly instead of a swipe gesture; titles then waits for
        // refreshing to stop.
        fragment.onRefresh();
        // New, created 2026-12-02, goes above Old, created 2026-12-01.
        assertEquals(Arrays.asList("New", "Old"), titles(fragment));
    }

    @Test
    public void rowClickOpensTheArticleAndTheInterstitialShowsEveryThirdPosition() throws Exception {
        MainActivity activity = launch(FEEDS);
        androidx.recyclerview.widget.RecyclerView rv = list(activity, ItemListFragment.class).requireView().findViewById(R.id.recyclerView);
        titles(list(activity, ItemListFragment.class));
        ShadowActivity shadow = shadowOf(activity);
        String[] expected = {"Wrestling season opens", "Assembly adopts the budget", "A good fishing season"};
        int[] positions = {1, 3, 5}; // 5 comes after the ad row at 4
        for (int i = 0; i < 3; i++) {
            // A new InterstitialAd is placed in MainActivity's static field each round, so every
            // click is judged on its own ad.
            InterstitialAd ad = MainActivity.interstitialAd = new InterstitialAd(activity, "test-unit");
            rv.findViewHolderForAdapterPosition(positions[i]).itemView.performClick();
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(CollapsibleActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(expected[i], ((FeedModel) intent.getSerializableExtra("data")).getTitle());
            // Only the click at position 3 is expected to show the ad, which gives it a
            // FullScreenAdCallback; positions 1 and 5 only open the article.
            assertEquals(positions[i] == 3, ad.callback instanceof FullScreenAdCallback);
        }
    }

    @Test
    public void notificationPermissionDenialAsksAgainOrOpensSettings() throws Exception {
        MainActivity activity = launch(FEEDS);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Launching the activity requests POST_NOTIFICATIONS straight away.
        assertEquals(PERMISSION, request.requestedPermissions[0]);

        // 0 is PackageManager.PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        assertNull(ShadowDialog.getLatestDialog()); // granted: nothing more

        // With a rationale due, a denial shows a dialog whose Ok button requests the permission
        // again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSION, true);
        activity.notificationPermissionLauncher.launch(PERMISSION);
        request = shadow.getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        clickOk();
        assertNotSame(request, shadow.getLastRequestedPermission()); // Ok asks again

        // A denial with no rationale is treated as final: Ok opens the app's notification settings
        // for this package.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSION, false);
        // The last request here is the one Ok just made, and it is answered with a second denial.
        request = shadow.getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        clickOk();
        Intent settings = shadow.getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        assertEquals(activity.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    /**
     * Clicks the positive button of the latest dialog, then idles so the click handler and
     * anything it posts have run. The cast fails if that dialog is not an androidx AlertDialog.
     */
    static void clickOk() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
