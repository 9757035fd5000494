package com.obmeno.senegalnews;

import ads.banner.AdRequestBuilder;
import ads.banner.AdRequestListener;
import ads.banner.AdViewBase;
import ads.banner.AdSizes;

import app.task.BannerView;

import strings.TextChecks;
import strings.TextTrim;

import app.core.ViewModelFactory;

import intents.IntentExtras;

import images.ImageLoader;

import listeners.ClickListener;

import handlers.ModelClickListener;
import handlers.ResultObserver;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.z_2;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.senegalnews.model.FeedModel;
import com.google.android.gms.internal.ads.ak;
import com.google.android.gms.internal.ads.co;

import base.BaseActivity;

import format.TextFormat;

import java.io.Serializable;
import java.util.List;

import newslist.NewsAdapter;

import resources.Drawables;

import runtime.Intrinsics;

import app.feed.FeedViewModel;

/**
 * Shows one news item, either from separate string extras or from a serialized FeedModel in
 * "data", with a collapsible banner and related news below.
 */
public final class CollapsibleActivity extends BaseActivity {
    public String tag;

    @Override
    public final void onBackPressed() {
        // An item opened with a "description" extra (the separate-extras route) starts
        // MainActivity first, so going back leads to the main list and does not close the app.
        if (getIntent().getExtras() != null && getIntent().hasExtra("description")) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final FeedModel news;
        final TextView newsTime;
        final TextView newsSource;
        final TextView newsTitle;
        final TextView newsContent;
        super.onCreate(savedInstanceState);

        setContentView(2131558429);

        View findViewById = findViewById(R.id.news_time);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.news_time)");
        newsTime = (TextView) findViewById;

        findViewById = findViewById(R.id.news_source);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.news_source)");
        newsSource = (TextView) findViewById;

        findViewById = findViewById(R.id.iv_thumbnail);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_thumbnail)");
        ImageView ivThumbnail = (ImageView) findViewById;

        findViewById = findViewById(R.id.news_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.news_title)");
        newsTitle = (TextView) findViewById;

        findViewById = findViewById(R.id.news_content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.news_content)");
        newsContent = (TextView) findViewById;

        findViewById = findViewById(R.id.continue_reading);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.continue_reading)");
        TextView continueReading = (TextView) findViewById;

        Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "roboto.ttf");
        Intrinsics.checkNotNullExpressionValue(createFromAsset, "createFromAsset(\n       …   \"roboto.ttf\"\n        )");
        newsContent.setTypeface(createFromAsset);
        newsTitle.setTypeface(createFromAsset);
        continueReading.setTypeface(createFromAsset);
        newsSource.setTypeface(createFromAsset);
        newsTime.setTypeface(createFromAsset);

        ViewGroup bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        AdViewBase bannerView = new BannerView(this);
        bannerView.setAdSize(AdSizes.DEFAULT);
        String string = getString(2131951648);
        Intrinsics.checkNotNullExpressionValue(string, "if (BuildConfig.BUILD_TY…mob_banner)\n            }");
        Bundle extras = new Bundle();
        // Asks for a banner that collapses toward the bottom.
        extras.putString("collapsible", "bottom");
        bannerView.setAdUnitId(string);
        AdRequestBuilder builder = (AdRequestBuilder) new AdRequestBuilder(0).addNetworkExtras(extras);
        bannerView.loadAd(new AdRequestListener(builder));
        bannerContainer.addView(bannerView);

        // Separate extras are used when "title" is present; otherwise the item is read from the
        // serialized model.
        if (getIntent().getExtras() != null && getIntent().hasExtra("title")) {
            newsTime.setText(TextFormat.formatPubDate(getIntent().getStringExtra("pubDate")));
            newsSource.setText(TextFormat.sourceOf(getIntent().getStringExtra("link")));

            String stringExtra = getIntent().getStringExtra("title");
            newsTitle.setText(stringExtra == null ? null : TextTrim.trim(stringExtra).toString());

            newsContent.setText(getIntent().getStringExtra("description"));
            final String imageUrl = getIntent().getStringExtra("mediaContent");
            CharSequence text = newsContent.getText();

            // Empty or missing content hides the body view so no blank space remains.
            if (text == null || text.length() == 0) {
                newsContent.setVisibility(View.GONE);
            }

            // String.valueOf turns a missing tag into the text "null", so tag is never null after
            // either branch.
            this.tag = String.valueOf(getIntent().getStringExtra("tag"));

            // A thumbnail is loaded only for a non-empty, non-blank URL; any other value shows the
            // placeholder drawable.
            if (imageUrl != null && imageUrl.length() != 0 && !TextChecks.isBlank(imageUrl)) {
                ImageLoader.instance().load(imageUrl).into(ivThumbnail, new ak(ivThumbnail, 8, this));
            } else {
                ivThumbnail.setImageDrawable(Drawables.get(this, 2131230983));
            }

            continueReading.setOnClickListener(new ClickListener(this, 3));
        } else {
            // From API 33 the extra is read through the typed helper; older versions use the
            // untyped getSerializableExtra call.
            if (Build.VERSION.SDK_INT >= 33) {
                news = (FeedModel)
                        IntentExtras.getSerializable(getIntent());
            } else {
                Serializable serializable = getIntent().getSerializableExtra("data");
                news = (FeedModel) serializable;
            }

            // Each field falls back to null when the model is missing, so an intent without "data"
            // still shows an empty screen and does not crash.
            String pubdate = news != null ? news.getPubDate() : null;
            newsTime.setText(TextFormat.formatPubDate(pubdate));

            pubdate = news != null ? news.getLink() : null;
            newsSource.setText(TextFormat.sourceOf(pubdate));
            pubdate = news != null ? news.getTitle() : null;
            newsTitle.setText(pubdate == null ? null : TextTrim.trim(pubdate).toString());
            pubdate = news != null ? news.getDescription() : null;
            newsContent.setText(pubdate);

            this.tag = String.valueOf(news != null ? news.getTag() : null);
            CharSequence text = newsContent.getText();
            if (text == null || text.length() == 0) {
                newsContent.setVisibility(View.GONE);
            }
            String mediaContent = news != null ? news.getMediaContent() : null;
            if (mediaContent != null && mediaContent.length() != 0 && !TextChecks.isBlank(mediaContent)) {
                ImageLoader.instance()
                        .load(mediaContent)
                        .into(ivThumbnail, null);
            } else {
                ivThumbnail.setImageDrawable(Drawables.get(this, 2131230983));
            }

            continueReading.setOnClickListener(new ModelClickListener(this, 0, news));
        }

        final String tag = this.tag;
        // Always true after the branches above; the else only guards the uninitialized property.
        if (tag != null) {
            Log.d("Tag", "Tag is ".concat(tag));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tag");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        View findViewById = findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.recycler_view)");

        RecyclerView rvNews = (RecyclerView) findViewById;
        // onResume depends on onCreate having set tag; the feed is fetched for that tag.
        String tag = this.tag;
        Integer newsSize = null;
        if (tag == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tag");
            throw null;
        }
        // The factory receives the tag and this activity, so the view model loads news for this
        // item's tag.
        co providerFactory = new co();
        providerFactory.b = tag;
        providerFactory.c = this;

        FeedViewModel viewModel = (FeedViewModel) new ViewModelFactory(this, providerFactory).get(FeedViewModel.class);
        Log.d("NotificationDebug", "ViewModel initialized");
        Log.d("NotificationDebug", "getting news");
        StringBuilder append = new StringBuilder("News size: ");
        z_2 news = viewModel.news;
        if (news != null) {
            // z_2.k marks a value that has not been set yet
            Object value = news.e;
            List list = (List) (value == z_2.k ? null : value);
            if (list != null) {
                // Logs null while no list has been posted yet, otherwise the list size.
                newsSize = list.size();
            }
        }
        Log.d("NotificationDebug", append.append(newsSize).toString());

        z_2 observedNews = viewModel.news;
        if (observedNews != null) {
            NewsAdapter adapter = new NewsAdapter(this, 1, rvNews);
            // Observation is bound to this activity's lifecycle; each emitted list goes to the
            // adapter for rvNews.
            observedNews.d(this, new ResultObserver(adapter, 0));
        }
    }
}
