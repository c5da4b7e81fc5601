/*
 * Fourth page of the configuration pager. It exposes a progress view, a container and two text
 * views for its presenter to drive, and it passes back and next clicks to that presenter.
 */
package cn.dallatra.vmat.ui.config;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.ui.config.presenter.Step4Presenter;

public class Step4Fragment extends StepFragment<Step4Presenter> {

    @BindView(R.id.progress)
    public View progress;
    @BindView(R.id.llXc)
    public LinearLayout llXc;
    @BindView(R.id.tvCq)
    public TextView tvCq;
    @BindView(R.id.tvTimes)
    public TextView tvTimes;


    /**
     * The back button returns to the previous page through onLast and tvNext asks the presenter to
     * continue; any other id is ignored.
     */
    @OnClick({R.id.toolbar_back, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                getPresenter().onLast();
                break;
            case R.id.tvNext:
                getPresenter().onNext();
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.config_step4_fragment;
    }

    @Override
    public Step4Presenter createPresenter() {
        return new Step4Presenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after the base class has handled destruction, so cancelTask is called on the
        // presenter as the page goes away.
        getPresenter().cancelTask();
    }
}
