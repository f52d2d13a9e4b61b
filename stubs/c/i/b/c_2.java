package c.i.b;

import android.app.Activity;

/**
 * Stand-in for an obfuscated helper class of the published app.
 * {@code a(String)} was the app's decoder for its hidden strings; it is not reproduced: the
 * argument is handed back unchanged, so the remote config request fails as offline would.
 */
public class c_2 {
    public static String a(String hidden) {
        return hidden;
    }

    /** Nothing its callers show tells what it did, so it does nothing. */
    public static void C(Activity activity) {
    }
}
