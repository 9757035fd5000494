package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.feed.NewsViewModel;

/**
 * The app's factory for the related-news view model: it makes a NewsViewModel that loads the
 * items of tag b, with context c.
 */
public final class co implements ViewModelProvider.Factory {
    public String b;
    public Context c;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(new NewsViewModel(this.b, this.c));
    }
}
