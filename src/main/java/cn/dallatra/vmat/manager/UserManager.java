/*
 * Reads the login token and the current user from shared preferences. A non-empty stored token
 * counts as logged in. The user is parsed from its JSON again on every call.
 */
package cn.dallatra.vmat.manager;

import android.text.TextUtils;

import cn.dallatra.vmat.Global;
import cn.dallatra.vmat.model.UserModel;
import cn.dallatra.vmat.utils.GsonUtils;
import cn.dallatra.vmat.utils.SharedPreUtils;

public class UserManager {

    public static String getToken() {
        return SharedPreUtils.getString(Global.SP_TOKEN);
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Returns null when no user JSON is stored.
     */
    public static UserModel getUser() {
        String json = SharedPreUtils.getString(Global.SP_USER);
        if (!TextUtils.isEmpty(json)) {
            return GsonUtils.jsonToObject(json, UserModel.class);
        } else {
            return null;
        }
    }
}
