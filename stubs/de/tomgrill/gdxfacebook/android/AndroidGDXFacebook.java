// Stand-in for gdx-facebook's AndroidGDXFacebook (de.tomgrill.gdxfacebook, not served by Maven
// Central): only its app-event logger, which here writes each event to the Android log.
package de.tomgrill.gdxfacebook.android;

import android.os.Bundle;
import android.util.Log;

public class AndroidGDXFacebook {
    public static final EventLogger logger = new EventLogger();

    public static class EventLogger {
        public void logEvent(String eventName, long valueToSum, Bundle parameters) {
            Log.i("AndroidGDXFacebook", "event " + eventName + " value " + valueToSum + " " + parameters);
        }
    }
}
