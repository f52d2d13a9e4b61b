/*
 * Handles the result of the AdMob interstitial load started in InterstitialAdManager's
 * constructor. On success it stores the ad on the manager and attaches a close handler. On failure
 * it clears the ad and starts one retry through preloadAdmob.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;

    public AdmobLoadCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAdAdmob) {
        this.manager.admobInterstitial = interstitialAdAdmob;
        Log.i("ContentValues", "onAdLoaded");
        // The handler is attached after the ad is stored, and it keeps a reference to this loader
        // so it can reach the manager later.
        manager.admobInterstitial.setFullScreenContentCallback(new AdmobFullScreenCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("ContentValues", loadAdError.getMessage());
        manager.admobInterstitial = null;
        // The retry uses AdmobRetryLoadCallback, which does not reload on failure, so a failed
        // first load leads to at most one more attempt.
        InterstitialAdManager.preloadAdmob(this.manager);
    }
}
