package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook Audience Network load config and its builder, one class for both; no
 * network. Its load follows the ad stand-ins' rule: an empty placement id fails, any other loads,
 * with the listener called later on the main looper, as the real SDK does.
 */
public class LoadAdConfig<L extends AdListener> {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    /** Loads {@code ad} for the placement id; {@code onLoaded} runs before the listener hears of it. */
    void load(Ad ad, String placementId, Runnable onLoaded) {
        MAIN.post(() -> {
            if (placementId.isEmpty()) {
                listener.onError(ad, new AdError("Placement id is empty"));
            } else {
                onLoaded.run();
                listener.onAdLoaded(ad);
            }
        });
    }
}
