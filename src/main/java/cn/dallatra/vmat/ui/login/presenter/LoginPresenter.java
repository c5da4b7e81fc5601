/*
 * Drives the login screen: a first-run dialog, input checks, and a chained sign-in. The chain
 * stores the token, then the dictionary list, then the user profile in shared preferences, and
 * then opens MainActivity. login calls getDicts on success, and getDicts calls toMain, so the
 * three requests run one after another. One loading dialog is shared by the whole chain. Any
 * step's error handler closes it; otherwise it closes only when the user request completes.
 */
package cn.dallatra.vmat.ui.login.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import cn.dallatra.vmat.Global;
import cn.dallatra.vmat.common.FirstDialog;
import cn.dallatra.vmat.common.LoadingDialog;
import cn.dallatra.vmat.manager.UserManager;
import cn.dallatra.vmat.model.DictModel;
import cn.dallatra.vmat.model.LoginModel;
import cn.dallatra.vmat.model.UserModel;
import cn.dallatra.vmat.mvp.MvpPresenter;
import cn.dallatra.vmat.network.ApiFacory;
import cn.dallatra.vmat.network.BaseSubscriber;
import cn.dallatra.vmat.ui.MainActivity;
import cn.dallatra.vmat.ui.login.LoginActivity;
import cn.dallatra.vmat.utils.GsonUtils;
import cn.dallatra.vmat.utils.SharedPreUtils;
import cn.dallatra.vmat.utils.ToastUtils;

import java.util.List;

public class LoginPresenter extends MvpPresenter<LoginActivity> {

    public LoginPresenter(LoginActivity loginActivity) {
        super(loginActivity);
    }

    FirstDialog firstDialog;
    LoadingDialog loadingDialog;

    /**
     * Creates the dialog on first use, with the activity as context. It shows the dialog only if
     * hidden, so toMain reached from the login chain does not show it a second time.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getView());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void closeLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    public void checkFirst() {
        // The flag defaults to true, so a fresh install sees the dialog until the user accepts it.
        boolean first = SharedPreUtils.getBoolean(Global.SP_FIRST,true);
        if(first){
            firstDialog = new FirstDialog(getView());
            firstDialog.show();
            firstDialog.setOnClickCallBack(new FirstDialog.OnClickCallBack() {
                @Override
                public void onClick(boolean exit) {
                    if(exit){
                        getView().finish();
                    }else{
                        // After false is stored, the recursive call takes the else branch. If a
                        // user is already logged in, it goes straight to toMain.
                        SharedPreUtils.putBoolean(Global.SP_FIRST,false);
                        checkFirst();
                    }

                }
            });
        }else{
            // On later launches the profile is fetched only when UserManager reports a logged-in
            // user; otherwise the screen waits for the login button.
            if(UserManager.isLogin()){
                toMain();
            }
        }
    }

    public void toMain(){
        showLoading();
        ApiFacory.toSubscribe(ApiFacory.create().user(), new BaseSubscriber<UserModel>() {
            @Override
            public void onNext(UserModel userModel) {
                // The profile is cached as JSON under SP_USER before MainActivity starts and this
                // screen finishes.
                SharedPreUtils.putString(Global.SP_USER, GsonUtils.objectToJson(userModel));
                getView().startActivity(MainActivity.class);
                getView().finish();
            }

            @Override
            public void onCompleted() {
                closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoading();
            }
        });
    }

    public void login() {
        // Both values are trimmed, so input of only spaces counts as empty and triggers the
        // matching prompt.
        String user = getView().etUser.getText().toString().trim();
        if(TextUtils.isEmpty(user)){
            ToastUtils.show("请输入用户名");
            return;
        }
        String password = getView().etPassword.getText().toString().trim();
        if(TextUtils.isEmpty(password)){
            ToastUtils.show("请输入密码");
            return;
        }
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("username",user);
        map.put("password",password);
        showLoading();
        ApiFacory.toSubscribe(ApiFacory.create().login(map), new BaseSubscriber<LoginModel>() {
            @Override
            public void onNext(LoginModel loginModel) {
                // Success leaves the loading dialog open while getDicts and then toMain run.
                SharedPreUtils.putString(Global.SP_TOKEN,loginModel.token);
                getDicts();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoading();
            }
        });
    }

    private void getDicts() {
        ApiFacory.toSubscribe(ApiFacory.create().dicts(), new BaseSubscriber<List<DictModel>>() {
            @Override
            public void onNext(List<DictModel> dictModels) {
                SharedPreUtils.putString(Global.SP_DICT, GsonUtils.objectToJson(dictModels));
                toMain();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoading();
            }
        });
    }


}
