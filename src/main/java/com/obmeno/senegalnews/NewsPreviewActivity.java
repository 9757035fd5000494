/*
 * Reads the article from the launching intent, fills title, description and thumbnail, and wires
 * continue-reading to ClickHandler mode 1 with that article. The image goes through Picasso, and
 * ThumbnailCallback puts back the placeholder if loading fails.
 */
package com.obmeno.senegalnews;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.news.ClickHandler;

import com.google.android.gms.internal.ads.ThumbnailCallback;
import com.obmeno.senegalnews.model.FeedModel;
import com.squareup.picasso.Picasso;

/**
 * A second view of one article, the FeedModel in "data": its image (or the placeholder), title and
 * description, and a continue-reading link to the full article.
 */
public final class NewsPreviewActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_preview);
        // The extra must be present and a FeedModel, since a null here makes the next line throw.
        FeedModel news = (FeedModel) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.news_title)).setText(news.getTitle().trim());
        ((TextView) findViewById(R.id.news_content)).setText(news.getDescription());
        ImageView thumbnail = findViewById(R.id.iv_thumbnail);
        String imageUrl = news.getMediaContent();
        // Null, empty and blank URLs skip Picasso and show the placeholder at once; for example "
        // " trims to empty.
        if (imageUrl != null && !imageUrl.trim().isEmpty()) {
            Picasso.get().load(imageUrl).into(thumbnail, new ThumbnailCallback(thumbnail, 8, this));
        } else {
            thumbnail.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.placeholder));
        }
        findViewById(R.id.continue_reading).setOnClickListener(new ClickHandler(this, 1, news));
    }
}
