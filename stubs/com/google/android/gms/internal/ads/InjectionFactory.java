package com.google.android.gms.internal.ads;

// Stand-in for the Google Mobile Ads SDK's dependency-injection Factory (a Provider that builds
// a new value on each get()).

public interface InjectionFactory extends InjectionProvider {
}
