package cn.dallatra.vmat.mvp;

import cn.dallatra.vmat.base.BaseFragment;

/**
 * Fragment with a presenter, made on first use so that initUI can already reach it.
 */
public abstract class MvpFragment<P extends MvpPresenter> extends BaseFragment {

    private P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }
}
