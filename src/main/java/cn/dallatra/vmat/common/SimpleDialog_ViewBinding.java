/*
 * Fills SimpleDialog's three text view fields from its layout and routes clicks on cancel and
 * confirm to its onClick handler. Views are found by id in the source view, which defaults to the
 * dialog window's decor view. The clickable views are kept so that unbind can remove their
 * listeners. unbind also sets the dialog's fields to null, so SimpleDialog's setters fail after it
 * runs.
 */
package cn.dallatra.vmat.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dallatra.vmat.R;

public class SimpleDialog_ViewBinding implements Unbinder {
  private SimpleDialog target;

  private View tvCancelView;

  private View tvConfirmView;

  public SimpleDialog_ViewBinding(SimpleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimpleDialog_ViewBinding(final SimpleDialog target, View source) {
    this.target = target;

    View view;
    // Throws both when the id is missing and when the view is not a TextView.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    // One lookup serves both the field and the listener; castView checks the type separately.
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the dialog's fields be cleared after this.target is set to null, so any
    // repeated call sees null and throws.
    SimpleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
