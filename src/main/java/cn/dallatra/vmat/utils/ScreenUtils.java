package cn.dallatra.vmat.utils;

import android.content.res.Resources;

import cn.dallatra.vmat.VmatApp;

public class ScreenUtils {

    /**
     * The system's status bar height in pixels, 0 when the system names none.
     */
    public static int getStatusBarHeight() {
        Resources resources = VmatApp.getContext().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
