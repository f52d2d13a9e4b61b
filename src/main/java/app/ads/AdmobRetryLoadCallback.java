package app.ads;

import android.util.Log;

/**
 * Retry loader. Unlike AdmobLoadCallback, a failure here does not retry again, so failures cannot
 * loop.
 */
public class AdmobRetryLoadCallback extends d.f.b.b.a.a0.b_2 {
    public final InterstitialAdManager manager;

    public AdmobRetryLoadCallback(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void b(d.f.b.b.a.a0.a interstitialAdAdmob) {
        this.manager.admobInterstitial = interstitialAdAdmob;
        Log.i("ContentValues", "onAdLoaded");
        manager.admobInterstitial.b(new AdmobFullScreenRetryCallback(this));
    }

    @Override
    public void a(d.f.b.b.a.m loadAdError) {
        Log.i("ContentValues", loadAdError.b);
        // Cleared so showAd skips Admob and falls through to direct navigation.
        manager.admobInterstitial = null;
    }
}
