/*
 * Home screen with a bottom navigation bar; once the layout is bound, initUI passes the bar to
 * MainPresenter, which switches the tab fragments.
 */
package cn.dallatra.vmat.ui;

import butterknife.BindView;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.mvp.MvpActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends MvpActivity<MainPresenter> {

    @BindView(R.id.nav)
    BottomNavigationView nav;

    @Override
    public int layoutId() {
        return R.layout.app_main_activty;
    }

    @Override
    public void initUI() {
        getPresenter().initTab(nav);
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

}
