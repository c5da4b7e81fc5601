/*
 * Converts dp to whole pixels by display density: 10.3 dp at density 2 gives 21.
 */
package cn.dallatra.vmat.utils;

import cn.dallatra.vmat.VmatApp;

public class DensityUtils {

    public static int dp2px(double dpValue) {
        return (int) Math.round(dpValue * VmatApp.getContext().getResources().getDisplayMetrics().density);
    }
}
