/*
 * Login screen that hands its work to LoginPresenter. On UI setup it asks the presenter to run the
 * first-launch check. A click on the login text makes the presenter read the two bound input
 * fields and sign in.
 */
package cn.dallatra.vmat.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.mvp.MvpActivity;
import cn.dallatra.vmat.ui.login.presenter.LoginPresenter;

public class LoginActivity extends MvpActivity<LoginPresenter> {

    /**
     * Public so LoginPresenter can read the typed values directly through getView().
     */
    @BindView(R.id.etUser)
    public EditText etUser;
    @BindView(R.id.etPassword)
    public EditText etPassword;

    @Override
    public int layoutId() {
        return R.layout.app_login_activity;
    }



    @Override
    public void initUI() {
        getPresenter().checkFirst();
    }

    @OnClick(R.id.tvLogin)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvLogin:
                getPresenter().login();
                break;
        }
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }
}
