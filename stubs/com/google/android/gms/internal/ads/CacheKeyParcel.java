package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's cache key parcel: the URL of the cached content.

import android.os.Parcel;
import android.os.Parcelable;

public final class CacheKeyParcel implements Parcelable {
    public final String url;

    public CacheKeyParcel(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Creator<CacheKeyParcel> CREATOR = new Creator<CacheKeyParcel>() {
        @Override
        public CacheKeyParcel createFromParcel(Parcel in) {
            return new CacheKeyParcel(in.readString());
        }

        @Override
        public CacheKeyParcel[] newArray(int size) {
            return new CacheKeyParcel[size];
        }
    };
}
