package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's adapter creator (the binder stub handed to the SDK's
// services). No mediation adapters are bundled here, so it answers no calls.

import android.os.Parcel;

public final class AdapterCreator extends BaseStub implements IAdapterCreator {
    public AdapterCreator() {
        super("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }
}
