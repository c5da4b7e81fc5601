/*
 * Static access to one preferences file named by Global.SP_CONFIG_NAME in private mode, opened
 * from the app context. Every write uses commit, which saves synchronously and returns whether the
 * save succeeded; all callers share the single cached handle.
 */
package cn.dallatra.vmat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.dallatra.vmat.Global;
import cn.dallatra.vmat.VmatApp;

public class SharedPreUtils {

    private static SharedPreferences sharedPreferences;

    /**
     * Opened on first use and kept for all later calls.
     */
    private static SharedPreferences getInstance() {
        if (sharedPreferences == null) {
            sharedPreferences = VmatApp.getContext().getSharedPreferences(Global.SP_CONFIG_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static boolean putString(String key, String value) {
        return getInstance().edit().putString(key, value).commit();
    }

    public static String getString(String key) {
        // A missing key reads as an empty string.
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return getInstance().getString(key, defaultValue);
    }

    public static boolean putBoolean(String key, boolean value) {
        return getInstance().edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getInstance().getBoolean(key, defaultValue);
    }

    /**
     * The commit result is discarded, so callers cannot see a failed save.
     */
    public static void putInt(String key, int value) {
        getInstance().edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defaultValue) {
        return getInstance().getInt(key, defaultValue);
    }

    public static boolean putLong(String key, long value) {
        return getInstance().edit().putLong(key, value).commit();
    }

    /**
     * A missing key reads as 0.
     */
    public static long getLong(String key) {
        return getInstance().getLong(key, 0);
    }

    public static long getLong(String key, long defaultValue) {
        return getInstance().getLong(key, defaultValue);
    }

    /**
     * Removes every key in this file at once, as the logout flow in MinePresenter does.
     */
    public static boolean clear() {
        return getInstance().edit().clear().commit();
    }

    public static boolean contains(String key) {
        return getInstance().contains(key);
    }

    public static boolean remove(String key) {
        return getInstance().edit().remove(key).commit();
    }
}
