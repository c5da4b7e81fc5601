/*
 * Connects the six view fields of DiagnoseActivity to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. unbind can run once: it drops the target reference first, so a second
 * call throws IllegalStateException.
 */
package cn.dallatra.vmat.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dallatra.vmat.R;

public class DiagnoseActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is the marker that tells unbind the bindings were already cleared.
     */
    private DiagnoseActivity target;

    public DiagnoseActivity_ViewBinding(DiagnoseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiagnoseActivity_ViewBinding(DiagnoseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.ivDiagnoseType = Utils.findRequiredViewAsType(source, R.id.ivDiagnoseType, "field 'ivDiagnoseType'", ImageView.class);
        target.tvDiagnoseType = Utils.findRequiredViewAsType(source, R.id.tvDiagnoseType, "field 'tvDiagnoseType'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DiagnoseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views once bindings are
        // cleared.
        target.tvDate = null;
        target.ivDiagnoseType = null;
        target.tvDiagnoseType = null;
        target.tabs = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
