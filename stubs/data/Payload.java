package data;

// Stand-in for Play-services' TelemetryData: a config version and the logged method invocations.

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class Payload implements Parcelable {
    public final int version;
    public final List<String> events;

    public Payload(int version, List<String> events) {
        this.version = version;
        this.events = events;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeStringList(events);
    }
}
