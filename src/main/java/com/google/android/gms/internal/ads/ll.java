package com.google.android.gms.internal.ads;

public final class ll implements SF {
    public final WF a;

    public ll(il source) {
    	this.a = source;
    }

    @Override
    public final Object j() {
        de instance = ee.a;
        zw.v(instance);
        // The constructor accepts only il, so this cast cannot fail.
        hl provided = ((il) this.a).j();
        return new m2.e_2(26, instance, provided, false);
    }
}
