/*
 * Binds Step2Fragment's list, refresh and serial-number fields and routes clicks on the back,
 * search and right toolbar views to its onClick. unbind undoes both.
 */
package cn.dallatra.vmat.ui.config;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dallatra.vmat.R;

public class Step2Fragment_ViewBinding implements Unbinder {
    private Step2Fragment target;

    private View toolbarBackView;
    private View tvSearchView;
    private View toolbarRightView;

    /**
     * The fragment's root view is passed as source, and each required lookup fails, reporting the
     * quoted field or method, if the layout lacks that id.
     */
    public Step2Fragment_ViewBinding(final Step2Fragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.etSerialNo = Utils.findRequiredViewAsType(source, R.id.etSerialNo, "field 'etSerialNo'", EditText.class);
        // Each clickable view is kept in a field so unbind can later remove its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
        toolbarBackView = view;
        // The debouncing listener drops further clicks until the main thread posts again, so a
        // quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The search and right views use the same onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onClick'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
        toolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        Step2Fragment target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.etSerialNo = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // into the fragment after unbind.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
    }
}
