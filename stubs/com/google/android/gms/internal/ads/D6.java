package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's cache key parcel: the URL of the cached content.

import android.os.Parcel;
import android.os.Parcelable;

public final class D6 implements Parcelable {
    public final String url;

    public D6(String url) {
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

    public static final Creator<D6> CREATOR = new Creator<D6>() {
        @Override
        public D6 createFromParcel(Parcel in) {
            return new D6(in.readString());
        }

        @Override
        public D6[] newArray(int size) {
            return new D6[size];
        }
    };
}
