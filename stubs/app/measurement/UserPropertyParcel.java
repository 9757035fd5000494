package app.measurement;

// Stand-in for the measurement SDK's user property parcel.

import android.os.Parcel;
import android.os.Parcelable;

public final class UserPropertyParcel implements Parcelable {
    public final String name;
    public final String value;
    public final String origin;

    public UserPropertyParcel(String name, String value, String origin) {
        this.name = name;
        this.value = value;
        this.origin = origin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(origin);
    }

    public static final Creator<UserPropertyParcel> CREATOR = new Creator<UserPropertyParcel>() {
        @Override
        public UserPropertyParcel createFromParcel(Parcel in) {
            return new UserPropertyParcel(in.readString(), in.readString(), in.readString());
        }

        @Override
        public UserPropertyParcel[] newArray(int size) {
            return new UserPropertyParcel[size];
        }
    };
}
