package R3;

// Stand-in for a Google Mobile Ads SDK helper object that each II value makes for itself.

public final class B_2 {
}
