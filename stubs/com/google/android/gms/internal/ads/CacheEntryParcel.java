package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's cache entry parcel: the content as a file descriptor
// (a) and whether it is offline (c), multi-part (d) and safe for video autoplay (g), with its
// length (f).

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class CacheEntryParcel implements Parcelable {
    public ParcelFileDescriptor a;
    public boolean c;
    public boolean d;
    public long f;
    public boolean g;

    public CacheEntryParcel(ParcelFileDescriptor a, boolean c, boolean d, long f, boolean g) {
        this.a = a;
        this.c = c;
        this.d = d;
        this.f = f;
        this.g = g;
    }

    /** Whether the entry has contents. */
    public synchronized boolean e() {
        return a != null;
    }

    /** The contents as a stream that closes the descriptor; the entry hands them out once. */
    public synchronized ParcelFileDescriptor.AutoCloseInputStream c() {
        if (a == null) {
            return null;
        }
        ParcelFileDescriptor.AutoCloseInputStream stream = new ParcelFileDescriptor.AutoCloseInputStream(a);
        a = null;
        return stream;
    }

    @Override
    public int describeContents() {
        return CONTENTS_FILE_DESCRIPTOR;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
        dest.writeInt(c ? 1 : 0);
        dest.writeInt(d ? 1 : 0);
        dest.writeLong(f);
        dest.writeInt(g ? 1 : 0);
    }

    public static final Creator<CacheEntryParcel> CREATOR = new Creator<CacheEntryParcel>() {
        @Override
        public CacheEntryParcel createFromParcel(Parcel in) {
            ParcelFileDescriptor pfd = in.readParcelable(CacheEntryParcel.class.getClassLoader());
            return new CacheEntryParcel(pfd, in.readInt() != 0, in.readInt() != 0, in.readLong(), in.readInt() != 0);
        }

        @Override
        public CacheEntryParcel[] newArray(int size) {
            return new CacheEntryParcel[size];
        }
    };
}
