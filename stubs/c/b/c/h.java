package c.b.c;

import android.app.Activity;

/**
 * Stand-in for the obfuscated activity base class that every screen extends (a compat activity).
 * Only the members the screens call: the back dispatcher {@code g} and the request code check
 * {@code n(int)}.
 */
public class h extends Activity {
    public final BackDispatcher g = new BackDispatcher();

    /** Runs the default back handling: the Activity's own, never a subclass override. */
    public class BackDispatcher {
        public void a() {
            h.super.onBackPressed();
        }
    }

    /** Permission request codes must fit in the lower 16 bits. */
    public void n(int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }
}
