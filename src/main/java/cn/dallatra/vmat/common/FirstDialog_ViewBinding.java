/*
 * Connects the three clickable views of a FirstDialog layout to its onClick handler and removes
 * that connection on unbind. Each view is looked up by id in the source view and kept in a field
 * so its listener can be cleared later. It is then given a debouncing listener that forwards the
 * clicked view to target.onClick. The one-argument constructor uses the dialog window's decor view
 * as the source, so the dialog's content must already be set.
 */
package cn.dallatra.vmat.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dallatra.vmat.R;

public class FirstDialog_ViewBinding implements Unbinder {
  private FirstDialog target;

  private View tvCancelView;

  private View tvConfirmView;

  private View tvLinkView;

  public FirstDialog_ViewBinding(FirstDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstDialog_ViewBinding(final FirstDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source view; the description text names
    // the handler in that error.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
    tvCancelView = view;
    // The debouncing listener ignores rapid repeat clicks, so one burst of taps cannot dismiss and
    // call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLink, "method 'onClick'");
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the views were already released by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
  }
}
