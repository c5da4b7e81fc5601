/*
 * A general two-button message dialog; callers set the message, the button labels and whether
 * cancel is visible after construction. Pressing either button closes the dialog first and then
 * tells the optional callback whether cancel was pressed. The companion binding class injects the
 * text view fields, so the setters need that binding in place.
 */
package cn.dallatra.vmat.common;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.base.BaseActivity;
import cn.dallatra.vmat.base.BaseDialog;
import cn.dallatra.vmat.utils.DensityUtils;

public class SimpleDialog extends BaseDialog {

    /**
     * true means the cancel button was pressed, false the confirm button.
     */
    public interface OnClickCallBack {
        void onClick(boolean isCancel);
    }

    OnClickCallBack onClickCallBack;

    public SimpleDialog(BaseActivity activity) {
        super(activity);
    }

    @Override
    public int width() {
        return DensityUtils.dp2px(300.0);
    }

    @Override
    public int layoutId() {
        return R.layout.common_dialog;
    }

    @BindView(R.id.tvMessage)
    TextView tvMessage;

    @BindView(R.id.tvCancel)
    TextView tvCancel;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    public void setMessage(String s) {
        // Concatenating with an empty string turns a null argument into the text "null" instead of
        // failing.
        tvMessage.setText("" + s);
    }

    public void showCancel(boolean b) {
        // GONE rather than INVISIBLE, so a hidden cancel button takes no space in the layout.
        tvCancel.setVisibility(b?View.VISIBLE:View.GONE);
    }

    public void setCancel(String s) {
        tvCancel.setText("" + s);
    }

    public void setConfirm(String s) {
        tvConfirm.setText("" + s);
    }

    @OnClick({R.id.tvCancel, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // Both branches dismiss before notifying, matching FirstDialog.
                dismiss();
                if (onClickCallBack != null) {
                    onClickCallBack.onClick(true);
                }
                break;
            case R.id.tvConfirm:
                dismiss();
                if (onClickCallBack != null) {
                    onClickCallBack.onClick(false);
                }
                break;
            default:
                break;
        }
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }
}
