package app.measurement;

// Stand-in for the measurement SDK's trigger URI parcel: the items that retrieveEvents (the
// trigger-URI call) reads back.

import android.os.Parcel;
import android.os.Parcelable;

public final class TriggerUriParcel implements Parcelable {
    public final String uri;
    public final long timestamp;
    public final int source;

    public TriggerUriParcel(String uri, long timestamp, int source) {
        this.uri = uri;
        this.timestamp = timestamp;
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeLong(timestamp);
        dest.writeInt(source);
    }

    public static final Creator<TriggerUriParcel> CREATOR = new Creator<TriggerUriParcel>() {
        @Override
        public TriggerUriParcel createFromParcel(Parcel in) {
            return new TriggerUriParcel(in.readString(), in.readLong(), in.readInt());
        }

        @Override
        public TriggerUriParcel[] newArray(int size) {
            return new TriggerUriParcel[size];
        }
    };
}
