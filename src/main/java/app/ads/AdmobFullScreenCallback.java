/*
 * Reacts to an AdMob interstitial that came from the first load in InterstitialAdManager's
 * constructor. When the user closes it, the manager starts a new AdMob load and then opens the
 * pending intent saved by showAd, if there is one.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

public class AdmobFullScreenCallback extends FullScreenContentCallback {
    public final AdmobLoadCallback loader;

    public AdmobFullScreenCallback(AdmobLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The new load goes through preloadAdmob, so this ad's replacement is handled by the retry
        // callbacks from now on.
        InterstitialAdManager.preloadAdmob(loader.manager);
        Intent pendingIntent = loader.manager.pendingIntent;
        if (pendingIntent != null) {
            loader.manager.context.startActivity(pendingIntent);
        }
        Log.d("TAG", "The ad was dismissed.");
    }
}
