/*
 * Butter Knife binding for MineFragment. It assigns the three profile views from the fragment's
 * root view. Debounced clicks on both the settings and the exit rows go to the same onClick, which
 * switches on the view id.
 */
package cn.dallatra.vmat.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dallatra.vmat.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners later.
   */
  private View llSetting;

  private View llExit;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSetting, "method 'onClick'");
    llSetting = view;
    // Each listener passes on the clicked view, which lets onClick tell the two rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.llExit, "method 'onClick'");
    llExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvDepartment = null;

    // Clearing the listeners releases the fragment reference captured by each anonymous listener.
    llSetting.setOnClickListener(null);
    llSetting = null;
    llExit.setOnClickListener(null);
    llExit = null;
  }
}
