/*
 * Shows a swipeable pager of articles, opened at a requested page, with a banner ad beneath it.
 * The article list is read from the static MainActivity.pendingItems, so it must be filled before
 * this activity starts. The intent's position extra, default 0, chooses the first page. The
 * activity passes itself to the adapter and to a PageChangeListener, then builds the banner and
 * adds it to its container.
 */
package com.obmeno.senegalnews.paging.adapter;

import ads.banner.AdSizes;
import ads.banner.AdViewBase;

import app.task.BannerView;

import common.Request;
import common.RequestBuilder;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.obmeno.senegalnews.MainActivity;
import com.obmeno.senegalnews.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import pages.PageChangeListener;
import pages.PagingAdapter;

public final class PagingViewActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paging_view);
        View pagerView = findViewById(R.id.pager);
        Intrinsics.checkNotNullExpressionValue(pagerView, "findViewById(R.id.pager)");
        ViewPager viewPager = (ViewPager) pagerView;
        int position = getIntent().getIntExtra("position", 0);
        ArrayList articleMutableList = MainActivity.pendingItems;
        // Throws if pendingItems is null, so the activity fails at creation rather than showing an
        // empty pager.
        Intrinsics.checkNotNullParameter(articleMutableList, "articleMutableList");
        PagingAdapter pagingAdapter = new PagingAdapter();
        pagingAdapter.items = articleMutableList;
        pagingAdapter.activity = this;
        Log.d("fff", String.valueOf(articleMutableList.size()));
        viewPager.setAdapter(pagingAdapter);
        // This must follow setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));

        View bannerView = findViewById(R.id.banner_container);
        Intrinsics.checkNotNullExpressionValue(bannerView, "findViewById(R.id.banner_container)");
        // The cast requires banner_container to be a LinearLayout in the layout.
        ViewGroup container = (LinearLayout) bannerView;

        AdViewBase adView = new BannerView(this);
        adView.setAdSize(AdSizes.DEFAULT);

            String string = getString(R.string.banner_ad_unit_id);
                Intrinsics.checkNotNullExpressionValue(string, "if (BuildConfig.BUILD_TY\u2026mob_banner)\n            }");


        adView.setAdUnitId(string);
        // The ad starts loading before the view is attached to the container.
        adView.loadAd(new Request(new RequestBuilder(0)));

        container.addView(adView);
    }
}
