/*
 * Profile tab. On UI setup it fills the avatar, name and department views from the user cached by
 * UserManager. Clicks on the settings row open SettingActivity, and clicks on the exit row go to
 * MinePresenter.exit.
 */
package cn.dallatra.vmat.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.manager.ImageManager;
import cn.dallatra.vmat.manager.UserManager;
import cn.dallatra.vmat.model.UserModel;
import cn.dallatra.vmat.mvp.MvpFragment;
import cn.dallatra.vmat.ui.user.presenter.MinePresenter;

public class MineFragment extends MvpFragment<MinePresenter> {
    /**
     * Package-private so the binding class in the same package can assign these views.
     */
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDepartment)
    TextView tvDepartment;

    @Override
    public void initUI() {
        UserModel user = UserManager.getUser();
        ImageManager.load(user.avatar,ivHead,R.mipmap.mine_icon_default);
        tvName.setText(user.username);
        // The department line shows the authority string of the first entry in the user's
        // authority list.
        tvDepartment.setText(user.authorities.get(0).authority);
    }


    @OnClick({R.id.llSetting, R.id.llExit})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llSetting:
                startActivity(SettingActivity.class);
                break;
            case R.id.llExit:
                getPresenter().exit();
                break;
        }
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public int layoutId() {
        return R.layout.user_mine_fragment;
    }

}
