package app.measurement;

// Stand-in for the measurement SDK's app metadata parcel: which app a service call is about.

import android.os.Parcel;
import android.os.Parcelable;

public final class AppMetadata implements Parcelable {
    public final String packageName;
    public final String appVersion;

    public AppMetadata(String packageName, String appVersion) {
        this.packageName = packageName;
        this.appVersion = appVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(appVersion);
    }

    public static final Creator<AppMetadata> CREATOR = new Creator<AppMetadata>() {
        @Override
        public AppMetadata createFromParcel(Parcel in) {
            return new AppMetadata(in.readString(), in.readString());
        }

        @Override
        public AppMetadata[] newArray(int size) {
            return new AppMetadata[size];
        }
    };
}
