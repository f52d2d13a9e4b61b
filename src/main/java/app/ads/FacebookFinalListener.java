/*
 * Handles the callbacks of the manager's tertiary Facebook interstitial. Load, click, impression
 * and display events are only logged. Closing the ad loads it again and then starts the manager's
 * pending intent, if one is set, so the navigation the ad was holding back goes ahead.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Listener on the tertiary Facebook interstitial, the last of the chain: its failure is only
 * logged, and its dismissal reloads the tertiary.
 */
public class FacebookFinalListener implements InterstitialAdListener {
    public final InterstitialAdManager manager;

    public FacebookFinalListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("ContentValues", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("ContentValues", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("ContentValues", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("ContentValues", "Interstitial ad impression logged!");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("ContentValues", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("ContentValues", "Interstitial ad dismissed.");
        // The ad is reloaded as soon as it is dismissed, so a tertiary ad is ready for the next
        // show.
        manager.tertiaryAd.loadAd();
        Intent pendingIntent = manager.pendingIntent;
        // A null pending intent means nothing is waiting behind the ad, so only the reload
        // happens.
        if (pendingIntent != null) {
            manager.context.startActivity(pendingIntent);
        }
    }
}
