/*
 * Binds ConfigActivity's viewPager field to the NoScrollViewPager with id viewPager and clears it
 * again on unbind.
 */
package cn.dallatra.vmat.ui.config;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.widget.NoScrollViewPager;

public class ConfigActivity_ViewBinding implements Unbinder {
    private ConfigActivity target;

    public ConfigActivity_ViewBinding(ConfigActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ConfigActivity_ViewBinding(ConfigActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        ConfigActivity target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
