package c.i.c;

import android.content.Context;

/** Stand-in for the obfuscated compat permission check: handed on to the Context. */
public class a {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
