package app.ads;

import android.util.Log;

/**
 * First Admob load. A failure starts one retry through the retry callback.
 */
public class AdmobLoadCallback extends d.f.b.b.a.a0.b_2 {
    public final InterstitialAdManager manager;

    public AdmobLoadCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void b(d.f.b.b.a.a0.a interstitialAdAdmob) {
        this.manager.admobInterstitial = interstitialAdAdmob;
        Log.i("ContentValues", "onAdLoaded");
        manager.admobInterstitial.b(new AdmobFullScreenCallback(this));
    }

    @Override
    public void a(d.f.b.b.a.m loadAdError) {
        Log.i("ContentValues", loadAdError.b);
        // Cleared so showAd never tries to show an ad that failed to load.
        manager.admobInterstitial = null;
        InterstitialAdManager.preloadAdmob(this.manager);
    }
}
