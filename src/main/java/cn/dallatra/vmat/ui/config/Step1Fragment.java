/*
 * First configuration step: a pull-to-refresh list and a serial-number search field. Clicks on the
 * toolbar and search views go to Step1Presenter, which also loads the first data from initUI.
 */
package cn.dallatra.vmat.ui.config;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.ui.config.presenter.Step1Presenter;

public class Step1Fragment extends StepFragment<Step1Presenter> {

    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.etSerialNo)
    public EditText etSerialNo;

    @Override
    public int layoutId() {
        return R.layout.config_step1_fragment;
    }

    @Override
    public void initUI() {
        getPresenter().getData();
    }

    /**
     * One handler serves the three views and switches on the clicked view's id.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_right, R.id.tvSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                // Back on the first step closes the whole activity rather than moving to an
                // earlier step.
                getActivity().finish();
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
    public Step1Presenter createPresenter() {
        return new Step1Presenter(this);
    }

}
