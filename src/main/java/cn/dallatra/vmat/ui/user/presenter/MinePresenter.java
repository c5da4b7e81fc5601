/*
 * Asks the user to confirm logging out and, on confirm, wipes the stored preferences, calls
 * ViewManager.closeAll and opens LoginActivity from the fragment.
 */
package cn.dallatra.vmat.ui.user.presenter;

import cn.dallatra.vmat.common.SimpleDialog;
import cn.dallatra.vmat.manager.ViewManager;
import cn.dallatra.vmat.mvp.MvpPresenter;
import cn.dallatra.vmat.ui.login.LoginActivity;
import cn.dallatra.vmat.ui.user.MineFragment;
import cn.dallatra.vmat.utils.SharedPreUtils;

public class MinePresenter extends MvpPresenter<MineFragment> {

    public MinePresenter(MineFragment view) {
        super(view);
    }

    public void exit(){
        SimpleDialog dialog = new SimpleDialog(getView().getBaseActivity());
        dialog.setMessage("确认退出吗？");
        dialog.setCancel("取消");
        dialog.setConfirm("确认");
        // Only a confirm press, where isCancel is false, does anything; cancelling just closes the
        // dialog.
        dialog.setOnClickCallBack(isCancel -> {
            if (!isCancel) {
                // Stored preferences are cleared before the screen change.
                SharedPreUtils.clear();
                ViewManager.closeAll();
                getView().startActivity(LoginActivity.class);
            }
        });
        dialog.show();
    }
}
