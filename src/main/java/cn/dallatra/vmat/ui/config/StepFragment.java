/*
 * Base for the configuration pages, giving each page its host ConfigActivity and a way to switch
 * the pager without animation.
 */
package cn.dallatra.vmat.ui.config;

import cn.dallatra.vmat.mvp.MvpFragment;
import cn.dallatra.vmat.mvp.MvpPresenter;

public abstract class StepFragment<T extends MvpPresenter> extends MvpFragment<T> {

    public ConfigActivity getConfigActivity() {
        return (ConfigActivity) getActivity();
    }

    public void setCurrentItem(int i) {
        getConfigActivity().viewPager.setCurrentItem(i, false);
    }
}
