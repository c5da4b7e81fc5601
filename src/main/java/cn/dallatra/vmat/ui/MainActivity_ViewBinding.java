/*
 * Binds MainActivity's nav field to the BottomNavigationView with id nav and clears it again on
 * unbind.
 */
package cn.dallatra.vmat.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dallatra.vmat.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nav = null;
    }
}
