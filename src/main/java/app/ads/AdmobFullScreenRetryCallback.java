/*
 * Same close handling as AdmobFullScreenCallback, but attached to ads loaded by
 * AdmobRetryLoadCallback. Each close starts another retry load and then opens the manager's
 * pending intent, so every later AdMob ad stays on the retry chain.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

public class AdmobFullScreenRetryCallback extends FullScreenContentCallback {
    public final AdmobRetryLoadCallback loader;

    public AdmobFullScreenRetryCallback(AdmobRetryLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("TAG", "The ad was shown.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The load starts before the activity launch, so a replacement ad can be loading while the
        // next screen opens.
        InterstitialAdManager.preloadAdmob(loader.manager);
        Intent pendingIntent = loader.manager.pendingIntent;
        if (pendingIntent != null) {
            loader.manager.context.startActivity(pendingIntent);
        }
        Log.d("TAG", "The ad was dismissed.");
    }
}
