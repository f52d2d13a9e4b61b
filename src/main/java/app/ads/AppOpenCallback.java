/*
 * Tracks the full-screen state of an app-open ad for an AppOpenManager. It raises the shared
 * showing flag when the ad appears. On close it drops the ad, lowers the flag and asks the manager
 * to fetch another.
 */
package app.ads;

import com.ObleLia.LiVeVideoChat.Utiils.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenCallback extends FullScreenContentCallback {
        public final AppOpenManager manager;

        public AppOpenCallback(AppOpenManager manager) {
            this.manager = manager;
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError errorAdmob) {
            errorAdmob.toString();
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // isShowingAd is static, so this flag is shared by every AppOpenManager instance, not
            // just this callback's manager.
            AppOpenManager.isShowingAd = true;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // The used ad is cleared before fetchAd runs, so the manager no longer holds an ad
            // that has already been shown.
            manager.appOpenAd = null;
            AppOpenManager.isShowingAd = false;
            manager.fetchAd();
        }
}
