/*
 * Connects a Step4Fragment to its layout. The constructor finds the required container, text and
 * progress views and stores them in the fragment's fields, then sends clicks on the toolbar back
 * button and tvNext to the fragment's onClick. unbind detaches those two listeners and nulls every
 * field it set; it works once and throws on a second call.
 */
package cn.dallatra.vmat.ui.config;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dallatra.vmat.R;

public class Step4Fragment_ViewBinding implements Unbinder {
  private Step4Fragment target;

  private View toolbarBackView;

  private View tvNextView;

  public Step4Fragment_ViewBinding(final Step4Fragment target, View source) {
    this.target = target;

    View view;
    target.llXc = Utils.findRequiredViewAsType(source, R.id.llXc, "field 'llXc'", LinearLayout.class);
    target.tvCq = Utils.findRequiredViewAsType(source, R.id.tvCq, "field 'tvCq'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tvTimes, "field 'tvTimes'", TextView.class);
    // progress is bound as a plain View, so no type check is made on it.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Shares the handler used by the back button; the fragment switches on the view id.
    view = Utils.findRequiredView(source, R.id.tvNext, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Step4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llXc = null;
    target.tvCq = null;
    target.tvTimes = null;
    target.progress = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
