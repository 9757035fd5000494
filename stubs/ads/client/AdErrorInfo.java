package ads.client;

// Stand-in for the Google Mobile Ads SDK's ad error parcel (code, message, domain).

import android.os.Parcel;
import android.os.Parcelable;

public final class AdErrorInfo implements Parcelable {
    public static final Creator<AdErrorInfo> CREATOR = new Creator<AdErrorInfo>() {
        @Override
        public AdErrorInfo createFromParcel(Parcel in) {
            return new AdErrorInfo(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public AdErrorInfo[] newArray(int size) {
            return new AdErrorInfo[size];
        }
    };

    public final int code;
    public final String message;
    public final String domain;

    public AdErrorInfo(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
        out.writeString(message);
        out.writeString(domain);
    }
}
