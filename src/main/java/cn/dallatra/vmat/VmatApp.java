package cn.dallatra.vmat;

import android.app.Application;
import android.content.Context;

/**
 * The Application declared in the manifest; hands its context to the utilities.
 */
public class VmatApp extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
