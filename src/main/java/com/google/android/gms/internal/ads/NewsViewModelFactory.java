package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.feed.NewsViewModel;

/**
 * The app's factory for the related-news view model: it makes a NewsViewModel that loads the
 * items of its tag, with its context.
 */
public final class NewsViewModelFactory implements ViewModelProvider.Factory {
    /**
     * tag and context must be set before create, which passes them on as they are.
     */
    public String tag;
    public Context context;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // cast throws ClassCastException if modelClass is not NewsViewModel or one of its
        // supertypes.
        return modelClass.cast(new NewsViewModel(this.tag, this.context));
    }
}
