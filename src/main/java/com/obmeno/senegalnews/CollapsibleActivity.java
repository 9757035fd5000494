/*
 * Displays one news article with a collapsible banner ad and, on resume, a news list from a view
 * model keyed by the article's tag. onCreate fills the time, source, title, body and image in one
 * of two ways: from separate string extras when a "title" extra exists, or otherwise from a
 * serialized FeedModel under "data". In both cases it stores the article's tag, which onResume
 * needs to build the view model factory and bind the recycler view. Pressing back opens
 * MainActivity first when the intent carries a "description" extra.
 */
package com.obmeno.senegalnews;

import common.RequestBuilder;
import common.Request;
import ads.banner.AdViewBase;
import ads.banner.AdSizes;

import app.task.BannerView;

import kotlin.text.StringsKt;

import app.compat.Dispatcher;

import com.squareup.picasso.Picasso;

import listeners.ClickListener;

import app.news.ClickHandler;
import app.news.ObserverWrapper;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obmeno.senegalnews.model.FeedModel;
import com.google.android.gms.internal.ads.NewsViewModelFactory;
import com.google.android.gms.internal.ads.ThumbnailCallback;

import app.support.SdkCompat;

import java.io.Serializable;
import java.util.List;

import newslist.NewsAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.feed.NewsViewModel;

public final class CollapsibleActivity extends AppCompatActivity {
    public static int INITIAL_VALUE;
    /**
     * Both onCreate paths set this with String.valueOf, so a missing tag becomes the text "null"
     * rather than null.
     */
    public String tag;

    @Override
    public final void onBackPressed() {
        // Only intents with a "description" extra launch MainActivity; super.onBackPressed still
        // closes this screen either way.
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

        setContentView(R.layout.activity_collapsible);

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

        // One typeface is loaded from assets and shared by all five text views.
        Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "roboto.ttf");
        Intrinsics.checkNotNullExpressionValue(createFromAsset, "createFromAsset(\n       …   \"roboto.ttf\"\n        )");
        newsContent.setTypeface(createFromAsset);
        newsTitle.setTypeface(createFromAsset);
        continueReading.setTypeface(createFromAsset);
        newsSource.setTypeface(createFromAsset);
        newsTime.setTypeface(createFromAsset);

        ViewGroup bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        AdViewBase bannerView = new BannerView(this);
        // The "collapsible" network extra set to "bottom" requests a collapsible banner anchored
        // at the bottom edge.
        bannerView.setAdSize(AdSizes.DEFAULT);
        String string = getString(R.string.banner_ad_unit_id);
        Intrinsics.checkNotNullExpressionValue(string, "if (BuildConfig.BUILD_TY…mob_banner)\n            }");
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        bannerView.setAdUnitId(string);
        RequestBuilder builder = new RequestBuilder(0).addNetworkExtras(extras);
        bannerView.loadAd(new Request(builder));
        bannerContainer.addView(bannerView);

        // A "title" extra selects the string-field path; without one, the article is expected as a
        // serialized FeedModel under "data".
        if (getIntent().getExtras() != null && getIntent().hasExtra("title")) {
            // The raw publication date is shown as relative time, and the link is reduced to its
            // domain for the source line.
            newsTime.setText(SdkCompat.toRelativeTime(getIntent().getStringExtra("pubDate")));
            newsSource.setText(SdkCompat.extractDomain(getIntent().getStringExtra("link")));

            String stringExtra = getIntent().getStringExtra("title");
            // A missing title clears the view; otherwise surrounding whitespace is trimmed away.
            newsTitle.setText(stringExtra == null ? null : StringsKt.trim(stringExtra).toString());

            newsContent.setText(getIntent().getStringExtra("description"));
            final String imageUrl = getIntent().getStringExtra("mediaContent");
            CharSequence text = newsContent.getText();

            // An empty or missing description hides the body view instead of leaving a blank gap.
            if (text == null || text.length() == 0) {
                newsContent.setVisibility(View.GONE);
            }

            this.tag = String.valueOf(getIntent().getStringExtra("tag"));

            // Only a non-blank URL is loaded; a null, empty or whitespace-only value shows the
            // placeholder drawable instead.
            if (imageUrl != null && imageUrl.length() != 0 && !StringsKt.isBlank(imageUrl)) {
                Picasso.get().load(imageUrl).into(ivThumbnail, new ThumbnailCallback(ivThumbnail, 8, this));
            } else {
                ivThumbnail.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.placeholder));
            }

            continueReading.setOnClickListener(new ClickListener(this, 3));
        } else {
            // From API 33 the typed getSerializableExtra overload is used. Older versions cast the
            // untyped result, which throws ClassCastException if "data" holds another type. When
            // "data" is absent, news is null.
            if (Build.VERSION.SDK_INT >= 33) {
                news = getIntent().getSerializableExtra("data", FeedModel.class);
            } else {
                Serializable serializable = getIntent().getSerializableExtra("data");
                news = (FeedModel) serializable;
            }

            // Every field read tolerates a null FeedModel, so the screen still opens, with empty
            // fields and the tag "null".
            String pubdate = news != null ? news.getPubDate() : null;
            newsTime.setText(SdkCompat.toRelativeTime(pubdate));

            pubdate = news != null ? news.getLink() : null;
            newsSource.setText(SdkCompat.extractDomain(pubdate));
            pubdate = news != null ? news.getTitle() : null;
            newsTitle.setText(pubdate == null ? null : StringsKt.trim(pubdate).toString());
            pubdate = news != null ? news.getDescription() : null;
            newsContent.setText(pubdate);

            this.tag = String.valueOf(news != null ? news.getTag() : null);
            CharSequence text = newsContent.getText();
            if (text == null || text.length() == 0) {
                newsContent.setVisibility(View.GONE);
            }
            String mediaContent = news != null ? news.getMediaContent() : null;
            if (mediaContent != null && mediaContent.length() != 0 && !StringsKt.isBlank(mediaContent)) {
                // Unlike the string-field path, no load callback is passed here.
                Picasso.get()
                        .load(mediaContent)
                        .into(ivThumbnail, null);
            } else {
                ivThumbnail.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.placeholder));
            }

            // This click handler receives the FeedModel itself, whereas the string-field path's
            // ClickListener receives only the activity.
            continueReading.setOnClickListener(new ClickHandler(this, 0, news));
        }

        final String tag = this.tag;
        // After the String.valueOf assignments above, tag is not null here, so this branch logs
        // it.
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

        // The recycler view is looked up again on every resume.
        View findViewById = findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.recycler_view)");

        RecyclerView rvNews = (RecyclerView) findViewById;
        String tag = this.tag;
        Integer newsSize = null;
        if (tag == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tag");
            throw null;
        }
        // The factory carries the tag and this activity as context into the view model it creates.
        NewsViewModelFactory providerFactory = new NewsViewModelFactory();
        providerFactory.tag = tag;
        providerFactory.context = this;

        NewsViewModel viewModel = (NewsViewModel) new Dispatcher(this, providerFactory).createViewModel(NewsViewModel.class);
        Log.d("NotificationDebug", "ViewModel initialized");
        Log.d("NotificationDebug", "getting news");
        StringBuilder append = new StringBuilder("News size: ");
        MutableLiveData news = viewModel.newsLiveData;
        if (news != null) {
            // getValue() is null while no value has been set yet
            List list = (List) news.getValue();
            // newsSize stays null while there is no list, so the log line reads "News size: null".
            if (list != null) {
                newsSize = list.size();
            }
        }
        Log.d("NotificationDebug", append.append(newsSize).toString());

        MutableLiveData observedNews = viewModel.newsLiveData;
        if (observedNews != null) {
            // A new adapter and observer are attached on each resume. Observing with this activity
            // as lifecycle owner delivers updates only while it is started and removes the
            // observer when it is destroyed.
            NewsAdapter adapter = new NewsAdapter(this, 1, rvNews);
            observedNews.observe(this, new ObserverWrapper(adapter, 0));
        }
    }
}
