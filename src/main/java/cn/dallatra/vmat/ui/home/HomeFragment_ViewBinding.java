/*
 * Binds HomeFragment's five view fields by id within a given root view and wires three clickable
 * views to the fragment's onClick. Each clickable view is kept in its own field so that unbind can
 * detach its listener later. The listeners are DebouncingOnClickListener instances, which drop
 * rapid repeat clicks before calling doClick. After unbind the target is null, so a second unbind
 * throws IllegalStateException.
 */
package cn.dallatra.vmat.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dallatra.vmat.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View toolbarRightView;
    private View ivAddView;
    private View tvSearchView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.spSite = Utils.findRequiredViewAsType(source, R.id.spSite, "field 'spSite'", Spinner.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.llEmpty, "field 'llEmpty'", LinearLayout.class);
        target.etSerialNo = Utils.findRequiredViewAsType(source, R.id.etSerialNo, "field 'etSerialNo'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);

        // One local is reused for each clickable view; the field assignment after each lookup is
        // what keeps the reference for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
        toolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view itself, so onClick can switch on its id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAdd, "method 'onClick'");
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Guards against a second unbind, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spSite = null;
        target.llEmpty = null;
        target.etSerialNo = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Removing the listeners stops them, which hold the fragment as target, from keeping it
        // reachable through the views.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
