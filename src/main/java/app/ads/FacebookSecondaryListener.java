/*
 * Listens to the first Facebook interstitial (primaryAd) that InterstitialAdManager creates. If
 * that ad fails to load, it creates and loads the second unit with FacebookTertiaryListener, which
 * continues the chain. When the primary ad is closed, it reloads the primary ad and opens the
 * intent that showAd saved.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookSecondaryListener implements InterstitialAdListener {
    public final InterstitialAdManager manager;
    public final Context context;

    public FacebookSecondaryListener(InterstitialAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("ContentValues", "Interstitial ad failed to load: " + adError.getErrorMessage());
        // Each failure replaces manager.secondaryAd with a new ad for the fbInter1 unit, so
        // showAd's second choice only becomes non-null after the primary ad fails.
        manager.secondaryAd = new InterstitialAd(context, AdConfig.fbInter1);
        // Create the listener for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new FacebookTertiaryListener(manager, context);
        // The next listener in the chain handles this ad's errors and its close event.
        manager.secondaryAd.loadAd(manager.secondaryAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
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

    /**
     * Called after the user closes primaryAd. Reloading lets primaryAd become showAd's first
     * choice again.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("ContentValues", "Interstitial ad dismissed.");
        manager.primaryAd.loadAd();
        Intent pendingIntent = manager.pendingIntent;
        if (pendingIntent != null) {
            // pendingIntent already has FLAG_ACTIVITY_NEW_TASK from showAd, which permits starting
            // it from a non-activity context.
            manager.context.startActivity(pendingIntent);
        }
    }
}
