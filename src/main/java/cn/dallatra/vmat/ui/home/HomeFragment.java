/*
 * Home tab listing compressors: it holds the site spinner, serial-number input, list, refresh
 * layout and empty-state panel, while HomePresenter does the work. initUI has the presenter set up
 * the views and then request the site list. Clicks on the toolbar right button, add icon and
 * search text are routed to presenter actions.
 */
package cn.dallatra.vmat.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.mvp.MvpFragment;
import cn.dallatra.vmat.ui.home.presenter.HomePresenter;

public class HomeFragment extends MvpFragment<HomePresenter> {

    @BindView(R.id.spSite)
    public Spinner spSite;
    @BindView(R.id.llEmpty)
    public LinearLayout llEmpty;
    @BindView(R.id.etSerialNo)
    public EditText etSerialNo;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;

    @Override
    public int layoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public void initUI() {
        // Order matters here: the presenter prepares the views first, then sites are requested.
        getPresenter().initView();
        getPresenter().getSites();
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @OnClick({R.id.toolbar_right, R.id.ivAdd, R.id.tvSearch})
    public void onClick(View view) {
        switch (view.getId()){
            // The toolbar right button and ivAdd fall through to the same add-equipment action;
            // ids not listed here do nothing.
            case R.id.toolbar_right:
            case R.id.ivAdd:
                getPresenter().addEquipment();
                break;
            case R.id.tvSearch:
                getPresenter().search();
                break;
        }
    }
}
