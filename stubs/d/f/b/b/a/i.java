package d.f.b.b.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the obfuscated Admob banner view: a plain View; no network. Loading follows the ad
 * stand-ins' rule: an empty unit id fails, any other loads, later on the main looper.
 */
public class i extends View {
    public g adSize;
    public String adUnitId = "";
    public boolean loaded;

    public i(Context context) {
        super(context);
    }

    public void setAdSize(g adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads the banner. */
    public void a(f request) {
        post(() -> loaded = !adUnitId.isEmpty());
    }
}
