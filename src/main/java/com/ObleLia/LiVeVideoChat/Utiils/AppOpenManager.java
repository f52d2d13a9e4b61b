/*
 * Shows an Admob full-screen ad as an app-open ad. The constructor registers for the application's
 * activity lifecycle callbacks and starts the first load. That load reads AdConfig.appOpenContext
 * and AdConfig.admobOpen, so both must be set before construction. A loaded ad is kept in
 * appOpenAd and shown from onActivityStarted with AppOpenCallback attached, gated by the static
 * isShowingAd flag. The other lifecycle callbacks are empty.
 */
package com.ObleLia.LiVeVideoChat.Utiils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.ads.AdConfig;
import app.ads.AppOpenCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * App-open ads: fetches an Admob full-screen ad with AdConfig.admobOpen and shows it when an app
 * activity starts, unless one is already showing.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so it is shared by every instance. The tests reset it to false before each run.
     */
    public static boolean isShowingAd = false;
    public InterstitialAd appOpenAd;

    public AppOpenManager(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(AdConfig.appOpenContext, AdConfig.admobOpen, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Stored only when the load succeeds. A failure leaves appOpenAd unchanged.
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("AppOpenManager", "App open ad failed to load: " + loadAdError.getMessage());
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Needs both a loaded ad and no ad currently showing. The callback is attached just before
        // show, so it is already in place for this showing.
        if (!isShowingAd && appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
            appOpenAd.show(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
