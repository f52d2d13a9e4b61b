package com.facebook.ads;

/** Stand-in for the Facebook Audience Network banner size. */
public enum AdSize {
    BANNER_HEIGHT_50
}
