/*
 * Presenter for ConfigActivity that adds nothing to the base presenter beyond binding to that
 * view.
 */
package cn.dallatra.vmat.ui.config.presenter;

import cn.dallatra.vmat.mvp.MvpPresenter;
import cn.dallatra.vmat.ui.config.ConfigActivity;

/**
 * description: Config Presenter
 */

public class ConfigPresenter extends MvpPresenter<ConfigActivity> {

    public ConfigPresenter(ConfigActivity view) {
        super(view);
    }
}
