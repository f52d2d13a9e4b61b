/*
 * Volley error callback for the ad-config request: it calls the splash screen's loadAdConfig, then
 * logs the error at debug level under the tag "Error=".
 */
package app;

import android.util.Log;

import com.ObleLia.LiVeVideoChat.Splashscreen;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AdConfigErrorListener implements Response.ErrorListener {
    public final Splashscreen activity;

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadAdConfig();
        Log.d("Error=", String.valueOf(error));
    }

    public AdConfigErrorListener(Splashscreen activity) {
        this.activity = activity;
    }
}
