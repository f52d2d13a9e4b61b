package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Admob banner view: a plain View; no network. Loading follows the ad
 * stand-ins' rule: an empty unit id fails, any other loads, later on the main looper.
 */
public class AdView extends View {
    public AdSize adSize;
    public String adUnitId = "";
    public boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Makes no request; only sets loaded.
        post(() -> loaded = !adUnitId.isEmpty());
    }
}
