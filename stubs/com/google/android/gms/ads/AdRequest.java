package com.google.android.gms.ads;

/** Stand-in for the Admob ad request, built from its builder. */
public class AdRequest {
    AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
