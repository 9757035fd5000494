package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's provider of an hl value.

public final class il implements WF {
    private final hl value;

    public il(hl value) {
        this.value = value;
    }

    @Override
    public hl j() {
        return value;
    }
}
