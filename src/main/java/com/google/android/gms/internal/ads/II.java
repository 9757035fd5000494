/*
 * Holds three long values fixed at construction and an R3.B_2 instance; the shared instance e sets
 * all three values to Long.MIN_VALUE plus one.
 */
package com.google.android.gms.internal.ads;

public final class II {
    public static final II e = new II(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
    public final R3.B_2 d = new R3.B_2();
    public final long a;
    public final long b;
    public final long c;

    public II(long timeA, long timeB, long timeC) {
    	this.a = timeA;
    	this.b = timeB;
    	this.c = timeC;
    }
}
