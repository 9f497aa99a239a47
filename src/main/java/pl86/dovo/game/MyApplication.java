/*
 * Android Application subclass whose onCreate only calls the superclass.
 */
package pl86.dovo.game;

import android.app.Application;

public class MyApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
    }
}
