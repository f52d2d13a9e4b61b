/*
 * Loads interstitial ads from AdMob and up to three Facebook units, then shows the first one that
 * is ready before opening a screen. The constructor starts the AdMob load and the first Facebook
 * load, and the listener chains fill the other slots on failure. showAd saves the target intent in
 * pendingIntent. The close callbacks read it later to open the screen after the ad. If no ad is
 * ready, the screen opens at once.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import com.google.android.gms.ads.AdRequest;
import com.kaopiz.kprogresshud.KProgressHUD;

public class InterstitialAdManager {
    public final Context context;
    /**
     * Facebook ad slots checked by showAd in the order primary, secondary, tertiary. The second
     * and third slots are set only by failure listeners.
     */
    public InterstitialAd primaryAd;
    public InterstitialAd secondaryAd;
    public InterstitialAd tertiaryAd;
    /**
     * Non-null only after a successful AdMob load, because the load callbacks set it on success
     * and clear it on failure. showAd treats non-null as ready.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    public KProgressHUD progressDialog;
    /**
     * Set by each showAd call and read by the close callbacks. A later call overwrites an earlier
     * intent that was never used.
     */
    public Intent pendingIntent;

    public InterstitialAdManager(Context context) {
        this.context = context;

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // Both AdMob and Facebook loads start here, so ads can be ready before the first showAd
        // call.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, AdConfig.admobInter, adRequest, new AdmobLoadCallback(this));

        primaryAd = new InterstitialAd(context, AdConfig.fbInter);
        // Create the listener for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new FacebookSecondaryListener(this, context);
        primaryAd.loadAd(primaryAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * Static helper that the close handlers and the first-load failure handler use to start a new
     * AdMob load. Its results go to AdmobRetryLoadCallback.
     */
    public static void preloadAdmob(InterstitialAdManager manager) {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(manager.context, AdConfig.admobInter, adRequest, new AdmobRetryLoadCallback(manager));
    }

    /**
     * context must be an Activity because of the cast below, and the call must be made on a thread
     * with a Looper, because the no-argument Handler constructor uses the current thread's Looper.
     */
    public void showAd(Intent intent) {
        // The flag is added before the intent is saved, so the callbacks that start it later
        // through manager.context get the same flags.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        this.pendingIntent = intent;

        Activity activity = (Activity) context;
        KProgressHUD pDialog = new KProgressHUD(context);
        pDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        KProgressHUD.ProgressDialog hudDialog = pDialog.dialog;
        hudDialog.label = "Loading Ad..";
        TextView labelView = hudDialog.labelView;
        if (labelView != null) {
            labelView.setText("Loading Ad..");
            hudDialog.labelView.setVisibility(View.VISIBLE);
        }
        pDialog.animationSpeed = 100;
        Dialog dialog = pDialog.dialog;
        // The progress dialog is shown only if it is not already visible, and finished is reset
        // before it appears.
        if (!(dialog != null && dialog.isShowing())) {
            pDialog.finished = false;
            pDialog.dialog.show();
        }
        progressDialog = pDialog;
        // Checks run in a fixed order: primary, secondary and tertiary Facebook ads, then AdMob.
        // The first ready ad is shown after a 1000 ms delay with the progress dialog visible.
        if (primaryAd != null && primaryAd.isAdLoaded()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    primaryAd.show();
                }
            }, 1000);
        } else if(secondaryAd != null && secondaryAd.isAdLoaded()){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    secondaryAd.show();
                }
            }, 1000);
        } else if(tertiaryAd != null && tertiaryAd.isAdLoaded()){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    tertiaryAd.show();
                }
            }, 1000);
        } else if (admobInterstitial != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    // AdMob needs the Activity to show an ad. The screen then opens from the close
                    // handler, not here.
                    admobInterstitial.show(activity);
                }
            }, 1000);
        } else {
            // With no ad ready, the dialog closes and the screen opens immediately, so the user is
            // never blocked.
            progressDialog.dismiss();
            context.startActivity(intent);
        }
    }
}
