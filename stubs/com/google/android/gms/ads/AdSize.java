package com.google.android.gms.ads;

/** Stand-in for the Admob banner size; {@code BANNER} is the standard banner. */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
