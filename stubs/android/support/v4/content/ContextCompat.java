// Stand-in for android.support.v4.content.ContextCompat (support-compat is served only as an AAR,
// which Maven puts on no class path): hands on to the platform call.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
