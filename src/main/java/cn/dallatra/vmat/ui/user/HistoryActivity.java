/*
 * Activity that only gives BaseActivity the user_history_activity layout.
 */
package cn.dallatra.vmat.ui.user;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.base.BaseActivity;

public class HistoryActivity extends BaseActivity {

    @Override
    public int layoutId() {
        return R.layout.user_history_activity;
    }
}
