package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network interstitial; see {@link LoadAdConfig}. A shown ad
 * reports displayed, then dismissed (the user closes it), later on the main looper.
 */
public class InterstitialAd implements Ad {
    public final String placementId;
    public LoadAdConfig<InterstitialAdListener> config;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> config) {
        this.config = config;
        loadAd();
    }

    /** Loads again with the last config given. */
    public void loadAd() {
        loaded = false;
        config.load(this, placementId, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        LoadAdConfig.MAIN.post(() -> {
            config.listener.onInterstitialDisplayed(this);
            config.listener.onInterstitialDismissed(this);
        });
        return true;
    }
}
