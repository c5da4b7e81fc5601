/*
 * Connects a Step3Fragment to its layout. The constructor finds each required widget in the source
 * view and stores it in the fragment's public fields. It then sends clicks on the toolbar back and
 * right buttons to the fragment's single onClick method. References to those two buttons are kept
 * so that unbind can detach their listeners and null every field it set. The binding can be
 * unbound once; a second call throws.
 */
package cn.dallatra.vmat.ui.config;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dallatra.vmat.R;

public class Step3Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private Step3Fragment target;

  private View toolbarBackView;

  private View toolbarRightView;

  /**
   * Each findRequired lookup throws if the id is absent from source or the widget has another
   * type, and the quoted string names the field or method in that error.
   */
  public Step3Fragment_ViewBinding(final Step3Fragment target, View source) {
    this.target = target;

    View view;
    target.rgDiagnoseType = Utils.findRequiredViewAsType(source, R.id.rgDiagnoseType, "field 'rgDiagnoseType'", RadioGroup.class);
    target.llSamplingTimes = Utils.findRequiredViewAsType(source, R.id.llSamplingTimes, "field 'llSamplingTimes'", LinearLayout.class);
    target.etSamplingTimes = Utils.findRequiredViewAsType(source, R.id.etSamplingTimes, "field 'etSamplingTimes'", EditText.class);
    target.etSamplingInterval = Utils.findRequiredViewAsType(source, R.id.etSamplingInterval, "field 'etSamplingInterval'", EditText.class);
    target.spSamplingFrequency = Utils.findRequiredViewAsType(source, R.id.spSamplingFrequency, "field 'spSamplingFrequency'", Spinner.class);
    target.spSamplingLength = Utils.findRequiredViewAsType(source, R.id.spSamplingLength, "field 'spSamplingLength'", Spinner.class);
    target.spLocation1 = Utils.findRequiredViewAsType(source, R.id.spLocation1, "field 'spLocation1'", Spinner.class);
    target.spLocation2 = Utils.findRequiredViewAsType(source, R.id.spLocation2, "field 'spLocation2'", Spinner.class);
    target.spLocation3 = Utils.findRequiredViewAsType(source, R.id.spLocation3, "field 'spLocation3'", Spinner.class);
    target.spLocation4 = Utils.findRequiredViewAsType(source, R.id.spLocation4, "field 'spLocation4'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    toolbarBackView = view;
    // The debouncing listener ignores repeat clicks until the main thread has processed the
    // previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Both buttons share one handler, so the fragment must tell them apart by view id.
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
    Step3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgDiagnoseType = null;
    target.llSamplingTimes = null;
    target.etSamplingTimes = null;
    target.etSamplingInterval = null;
    target.spSamplingFrequency = null;
    target.spSamplingLength = null;
    target.spLocation1 = null;
    target.spLocation2 = null;
    target.spLocation3 = null;
    target.spLocation4 = null;

    // Removing the listeners stops the buttons from holding the anonymous listeners, which keep a
    // reference to the fragment.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
