/*
 * A fixed-width confirmation dialog with cancel, confirm and link buttons. Cancel and confirm
 * close the dialog and then tell an optional callback which one was pressed. The link opens a
 * fixed web address through the hosting activity and leaves the dialog open. The base dialog takes
 * its size and layout from the width and layoutId overrides, and the companion binding class
 * connects the click handler.
 */
package cn.dallatra.vmat.common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.base.BaseActivity;
import cn.dallatra.vmat.base.BaseDialog;
import cn.dallatra.vmat.utils.DensityUtils;

public class FirstDialog extends BaseDialog {

    /**
     * Receives true for cancel and false for confirm; when no callback has been set, presses still
     * close the dialog but notify no one.
     */
    public interface OnClickCallBack {
        void onClick(boolean isCancel);
    }

    OnClickCallBack onClickCallBack;

    public FirstDialog(BaseActivity activity) {
        super(activity);
    }

    @Override
    public int width() {
        return DensityUtils.dp2px(300.0);
    }

    @Override
    public int layoutId() {
        return R.layout.common_dialog_first;
    }

    @OnClick({R.id.tvCancel, R.id.tvConfirm, R.id.tvLink})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                // Dismissal runs before the callback, so anything the callback shows appears after
                // this dialog is already closed.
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
            case R.id.tvLink:
                // ACTION_VIEW lets the system choose an app to show the address.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://policy.example/policy.html"));
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }
}
