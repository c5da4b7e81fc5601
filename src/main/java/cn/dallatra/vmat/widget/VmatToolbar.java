/*
 * Toolbar that reaches under the status bar: top padding equals the status bar height, and its
 * height becomes that height plus toolbar_height_nobar.
 */
package cn.dallatra.vmat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.Toolbar;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.utils.ScreenUtils;

public class VmatToolbar extends Toolbar {
    public VmatToolbar(final Context context, AttributeSet attrs) {
        super(context, attrs);

        setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);

        // Deferred with post because layout params are only assigned once the view is added to its
        // parent, not in the constructor.
        post(new Runnable() {

            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // For example, a 24 px status bar and a 56 px dimension give 80 px.
                layoutParams.height = ScreenUtils.getStatusBarHeight() + (int)context.getResources().getDimension(R.dimen.toolbar_height_nobar);
                VmatToolbar.this.setLayoutParams(layoutParams);
            }
        });
    }
}
