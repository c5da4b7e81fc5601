/*
 * Second configuration step, with the same list, refresh and serial-number views as the first. Its
 * toolbar back view calls the presenter's onLast, right calls onNext and search calls onSearch.
 * Unlike the first and third steps, it does not override initUI.
 */
package cn.dallatra.vmat.ui.config;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.ui.config.presenter.Step2Presenter;

public class Step2Fragment extends StepFragment<Step2Presenter> {

    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.etSerialNo)
    public EditText etSerialNo;

    @Override
    public int layoutId() {
        return R.layout.config_step2_fragment;
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_right, R.id.tvSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                // Back here moves to the previous step through the presenter instead of finishing
                // the activity.
                getPresenter().onLast();
                break;
            case R.id.toolbar_right:
                getPresenter().onNext();
                break;
            case R.id.tvSearch:
                getPresenter().onSearch();
                break;
        }
    }

    @Override
    public Step2Presenter createPresenter() {
        return new Step2Presenter(this);
    }

}
