/*
 * Settings screen that shows the build's version name and reacts to two rows. One row opens a
 * policy web page in an external viewer. The other shows a one-button notice dialog.
 */
package cn.dallatra.vmat.ui.user;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dallatra.vmat.BuildConfig;
import cn.dallatra.vmat.R;
import cn.dallatra.vmat.base.BaseActivity;
import cn.dallatra.vmat.common.SimpleDialog;

public class SettingActivity extends BaseActivity {
    /**
     * Created on the first logout click and reused after that.
     */
    SimpleDialog dialog;

    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    public int layoutId() {
        return R.layout.user_setting_activity;
    }

    @Override
    public void initUI() {
        // Shown as V1.0.0.
        tvVersion.setText("V" + BuildConfig.VERSION_NAME);
    }


    @OnClick({R.id.llLink, R.id.llLogout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llLink:
                // ACTION_VIEW with an https URI lets the system pick an app to open the page.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://app.example/policy.html"));
                startActivity(intent);
                break;
            case R.id.llLogout:
                if (dialog == null) {
                    dialog = new SimpleDialog(this);
                }
                // The logout row does not sign out. It shows a notice about how accounts are
                // handled, with cancel hidden and a single acknowledge button.
                dialog.setMessage("注意:公司员工可使用OA账号登账号问题请与公司管理员联系。"+
                        "其他用户可直接使用本APP部分功能，无需进行注册，注销等账号操作。");
                dialog.setConfirm("我已知晓");
                dialog.showCancel(false);
                dialog.show();
                break;
        }
    }
}
