package app.measurement;

// Stand-in for the measurement SDK's session info parcel (the reply of the session-info call).

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionInfoParcel implements Parcelable {
    public final long sessionId;
    public final long startedAt;

    public SessionInfoParcel(long sessionId, long startedAt) {
        this.sessionId = sessionId;
        this.startedAt = startedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sessionId);
        dest.writeLong(startedAt);
    }

    public static final Creator<SessionInfoParcel> CREATOR = new Creator<SessionInfoParcel>() {
        @Override
        public SessionInfoParcel createFromParcel(Parcel in) {
            return new SessionInfoParcel(in.readLong(), in.readLong());
        }

        @Override
        public SessionInfoParcel[] newArray(int size) {
            return new SessionInfoParcel[size];
        }
    };
}
