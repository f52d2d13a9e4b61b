package d.f.b.b.a.a0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.f.b.b.a.f;
import d.f.b.b.a.l;
import d.f.b.b.a.m;

/**
 * Stand-in for the obfuscated Admob full-screen (interstitial) ad; no network. A load with an
 * empty unit id fails, any other loads; a shown ad reports shown, then dismissed (the user closes
 * it). Callbacks come later on the main looper, as the real SDK's do.
 */
public class a {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final String adUnitId;
    public l callback;

    a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the unit id. */
    public static void a(Context context, String adUnitId, f request, b_2 loadCallback) {
        MAIN.post(() -> {
            if (adUnitId.isEmpty()) {
                loadCallback.a(new m("Ad unit id is empty"));
            } else {
                loadCallback.b(new a(adUnitId));
            }
        });
    }

    /** Sets the full-screen content callback. */
    public void b(l callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void d(Activity activity) {
        MAIN.post(() -> {
            if (callback != null) {
                callback.c();
                callback.a();
            }
        });
    }
}
