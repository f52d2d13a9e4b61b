package com.facebook.ads;

/** Stand-in for the Facebook Audience Network ad type (ad SDK, not rebuilt). */
public interface Ad {
}
