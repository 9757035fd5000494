package com.google.android.gms.internal.measurement;

// Stand-in for the measurement SDK's parcel helper: writes and reads a nullable Parcelable behind a
// presence int (0 = null, 1 = value follows).

import android.os.Parcel;
import android.os.Parcelable;

public final class MeasurementParcels {
    private MeasurementParcels() {
    }

    public static void writeNullable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static Parcelable readNullable(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }
}
