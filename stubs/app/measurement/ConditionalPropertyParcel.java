package app.measurement;

// Stand-in for the measurement SDK's conditional user property parcel.

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalPropertyParcel implements Parcelable {
    public final String appId;
    public final String origin;
    public final String name;
    public final String value;

    public ConditionalPropertyParcel(String appId, String origin, String name, String value) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.value = value;
    }

    /** The property as the bundle the app-facing API hands out. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("app_id", appId);
        bundle.putString("origin", origin);
        bundle.putString("name", name);
        bundle.putString("value", value);
        return bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(origin);
        dest.writeString(name);
        dest.writeString(value);
    }

    public static final Creator<ConditionalPropertyParcel> CREATOR = new Creator<ConditionalPropertyParcel>() {
        @Override
        public ConditionalPropertyParcel createFromParcel(Parcel in) {
            return new ConditionalPropertyParcel(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public ConditionalPropertyParcel[] newArray(int size) {
            return new ConditionalPropertyParcel[size];
        }
    };
}
