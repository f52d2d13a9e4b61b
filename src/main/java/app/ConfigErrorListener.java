/*
 * Volley error callback for the config request: on any error it calls
 * Splashscreen.fetchRemoteConfig with the stored activity and logs the error.
 */
package app;

import android.util.Log;

import com.ObleLia.LiVeVideoChat.Splashscreen;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handle Config error.
 */
public class ConfigErrorListener implements Response.ErrorListener
{
    // field
    public final
    Splashscreen splashscreen;

    /**
     * Constructor.
     */
    public
    ConfigErrorListener     (Splashscreen activity)
    {
        splashscreen = activity;
    }

    @Override
    public void
    onErrorResponse     (VolleyError volleyError)
    {
        // Runs before logging, so the fallback is triggered whatever the error contains.
        Splashscreen.fetchRemoteConfig(splashscreen);
        Log.d("Error=", String.valueOf(volleyError));
    }
}
