// Stand-in for android.support.v4.app.ActivityCompat (support-compat is served only as an AAR,
// which Maven puts on no class path): hands on to the platform call.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
