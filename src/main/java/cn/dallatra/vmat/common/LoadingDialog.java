/*
 * Square, shadowless dialog whose frame animation starts as soon as the dialog is constructed,
 * serving as a busy indicator.
 */
package cn.dallatra.vmat.common;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.base.BaseActivity;
import cn.dallatra.vmat.base.BaseDialog;
import cn.dallatra.vmat.utils.DensityUtils;

public class LoadingDialog extends BaseDialog {

    public LoadingDialog(BaseActivity activity) {
        super(activity);
        // This lookup needs the content view to be in place when the base constructor returns. The
        // cast fails unless the image's drawable is an AnimationDrawable.
        ImageView iv = findViewById(R.id.ivLoading);
        AnimationDrawable ad = (AnimationDrawable) iv.getDrawable();
        ad.start();
    }

    @Override
    public boolean isShowShadow() {
        return false;
    }

    @Override
    public int layoutId() {
        return R.layout.common_loading;
    }

    @Override
    public int width() {
        return DensityUtils.dp2px(120.0);
    }

    @Override
    public int height() {
        return DensityUtils.dp2px(120.0);
    }
}
