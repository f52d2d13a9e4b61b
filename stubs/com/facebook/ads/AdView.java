package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Facebook Audience Network banner: a plain View; see {@link LoadAdConfig}. */
public class AdView extends View implements Ad {
    public final String placementId;
    public LoadAdConfig<AdListener> config;
    public boolean loaded;

    /**
     * The adSize argument is ignored, unlike the real SDK banner, which sizes itself by it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return new LoadAdConfig<>();
    }

    public void loadAd(LoadAdConfig<AdListener> config) {
        this.config = config;
        config.load(this, placementId, () -> loaded = true);
    }
}
