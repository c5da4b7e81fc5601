package cn.dallatra.vmat.mvp;

import cn.dallatra.vmat.base.BaseActivity;

/**
 * Activity with a presenter, made on first use so that initUI can already reach it.
 */
public abstract class MvpActivity<P extends MvpPresenter> extends BaseActivity {

    private P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }
}
