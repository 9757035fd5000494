package com.google.android.gms.internal.ads;

// Stand-in for a Google Mobile Ads SDK class made by merging several classes (kind is the merged
// class's id): holds the executor, the injected value and the flag it was built with.

public final class InjectedComponent {
    public final int kind;
    public final BackgroundExecutor executor;
    public final InjectedValue value;
    public final boolean flag;

    public InjectedComponent(int kind, BackgroundExecutor executor, InjectedValue value, boolean flag) {
        this.kind = kind;
        this.executor = executor;
        this.value = value;
        this.flag = flag;
    }
}
