/*
 * Default RxJava subscriber for API calls. onNext and onCompleted do nothing, so callers override
 * them to use results. onError logs the failure and turns it into a toast, or for a 401 status,
 * into a forced return to the login screen.
 */
package cn.dallatra.vmat.network;

import android.text.TextUtils;

import cn.dallatra.vmat.manager.ViewManager;
import cn.dallatra.vmat.model.ErrorModel;
import cn.dallatra.vmat.ui.login.LoginActivity;
import cn.dallatra.vmat.utils.GsonUtils;
import cn.dallatra.vmat.utils.LogUtils;
import cn.dallatra.vmat.utils.SharedPreUtils;
import cn.dallatra.vmat.utils.ToastUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(e.getMessage());
        try {
            if (e instanceof HttpException) {
                // For an HTTP error, the body is read and parsed as ErrorModel, and its status
                // text, not the HTTP code, decides the 401 case.
                String json = ((HttpException) e).response().errorBody().string();
                ErrorModel error = GsonUtils.jsonToObject(json, ErrorModel.class);
                if (TextUtils.equals(error.status, "401")) {
                    // Saved preferences are cleared and open screens are closed, then
                    // LoginActivity is started from the last activity.
                    SharedPreUtils.clear();
                    ViewManager.closeAll();
                    ViewManager.getLastActivity().startActivity(LoginActivity.class);
                } else {
                    ToastUtils.show(error.error);
                }
            } else if (e instanceof UnknownHostException) {
                ToastUtils.show("网络错误");
            } else if (e instanceof SocketTimeoutException) {
                ToastUtils.show("网络超时");
            } else {
                ToastUtils.show("请求失败");
            }
        } catch (Exception e1) {
            ToastUtils.show("请求错误");
        }
    }

    @Override
    public void onNext(T o) {

    }
}
