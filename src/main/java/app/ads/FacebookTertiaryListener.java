/*
 * Listens to the second Facebook interstitial (secondaryAd). If that ad fails to load, it creates
 * the third unit and loads it with FacebookFinalListener. When the secondary ad is closed, it
 * reloads secondaryAd and opens the manager's pending intent. It is installed only by
 * FacebookSecondaryListener after the primary ad fails.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookTertiaryListener implements InterstitialAdListener {
    public final Context context;
    public final InterstitialAdManager manager;

    public FacebookTertiaryListener(InterstitialAdManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("ContentValues", "Interstitial ad failed to load: " + adError.getErrorMessage());
        // The third ad uses the fbInter2 unit and is stored as manager.tertiaryAd, which showAd
        // checks third.
        manager.tertiaryAd = new InterstitialAd(context, AdConfig.fbInter2);
        // Create the listener for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new FacebookFinalListener(manager);
        // FacebookFinalListener gets no Context, so the rest of the chain reaches everything
        // through the manager.
        manager.tertiaryAd.loadAd(manager.tertiaryAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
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
     * Called after the user closes secondaryAd. Reloading it on this ad object keeps it available
     * for showAd's second check.
     */
    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("ContentValues", "Interstitial ad dismissed.");
        manager.secondaryAd.loadAd();
        Intent pendingIntent = manager.pendingIntent;
        if (pendingIntent != null) {
            // The intent opens only after the ad closes, because showAd does not start it while an
            // ad is shown.
            manager.context.startActivity(pendingIntent);
        }
    }
}
