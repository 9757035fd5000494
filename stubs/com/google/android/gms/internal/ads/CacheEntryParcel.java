package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's cache entry parcel: the content as a file descriptor
// and whether it is offline, multi-part and safe for video autoplay, with its length.

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class CacheEntryParcel implements Parcelable {
    public ParcelFileDescriptor contents;
    public boolean offline;
    public boolean multiPart;
    public long length;
    public boolean videoAutoplaySafe;

    public CacheEntryParcel(ParcelFileDescriptor contents, boolean offline, boolean multiPart, long length, boolean videoAutoplaySafe) {
        this.contents = contents;
        this.offline = offline;
        this.multiPart = multiPart;
        this.length = length;
        this.videoAutoplaySafe = videoAutoplaySafe;
    }

    /** Whether the entry has contents. */
    public synchronized boolean hasContents() {
        return contents != null;
    }

    /** The contents as a stream that closes the descriptor; the entry hands them out once. */
    public synchronized ParcelFileDescriptor.AutoCloseInputStream openContents() {
        if (contents == null) {
            return null;
        }
        ParcelFileDescriptor.AutoCloseInputStream stream = new ParcelFileDescriptor.AutoCloseInputStream(contents);
        contents = null;
        return stream;
    }

    @Override
    public int describeContents() {
        return CONTENTS_FILE_DESCRIPTOR;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(contents, flags);
        dest.writeInt(offline ? 1 : 0);
        dest.writeInt(multiPart ? 1 : 0);
        dest.writeLong(length);
        dest.writeInt(videoAutoplaySafe ? 1 : 0);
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
