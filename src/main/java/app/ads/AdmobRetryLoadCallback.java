/*
 * Handles the result of AdMob loads started by InterstitialAdManager.preloadAdmob. A loaded ad is
 * stored on the manager and given a close handler that starts the next load. A failure only clears
 * the ad.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdmobRetryLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;

    public AdmobRetryLoadCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAdAdmob) {
        this.manager.admobInterstitial = interstitialAdAdmob;
        Log.i("ContentValues", "onAdLoaded");
        manager.admobInterstitial.setFullScreenContentCallback(new AdmobFullScreenRetryCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("ContentValues", loadAdError.getMessage());
        // No new load is started here, so admobInterstitial stays null and showAd skips AdMob
        // until some other path calls preloadAdmob.
        manager.admobInterstitial = null;
    }
}
