/*
 * Drives the device selection page. It loads up to 1000 devices in one request, optionally
 * filtered by serialNo, and reloads the whole list on pull-to-refresh or search. There is no
 * paging, so each response replaces the list. getData must run before onSearch or onNext because
 * it creates the adapter they read. Back returns the pager to the first page, and next, once a
 * device is picked, moves to the third page and starts its loading.
 */
package cn.dallatra.vmat.ui.config.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.dallatra.vmat.common.LoadingDialog;
import cn.dallatra.vmat.model.DeviceModel;
import cn.dallatra.vmat.mvp.MvpPresenter;
import cn.dallatra.vmat.network.ApiFacory;
import cn.dallatra.vmat.network.BaseSubscriber;
import cn.dallatra.vmat.ui.config.Step2Fragment;
import cn.dallatra.vmat.ui.config.adapter.DeviceAdapter;
import cn.dallatra.vmat.utils.ToastUtils;

import java.util.List;

public class Step2Presenter extends MvpPresenter<Step2Fragment> {

    DeviceAdapter adapter;
    LinearLayoutManager layoutManager;
    String serialNo;
    LoadingDialog loadingDialog;

    /**
     * Creates the dialog on first use and shows it only when it is hidden, so repeated requests
     * share one dialog.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getView().getBaseActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    private void closeLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    public Step2Presenter(Step2Fragment view) {
        super(view);
    }

    public void getData() {
        adapter = new DeviceAdapter(getView().getContext());

        layoutManager = new LinearLayoutManager(getView().getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getView().recyclerView.setLayoutManager(layoutManager);
        getView().recyclerView.setAdapter(adapter);


        getView().refreshLayout.setOnRefreshListener(() -> {
            getDevices();
        });

        getDevices();
    }

    public void getDevices() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("current", 1);
        // Only page 1 is ever requested, so devices beyond the first 1000 are not shown.
        map.put("size", 1000);
        if (!TextUtils.isEmpty(serialNo)) {
            map.put("serialNo", serialNo);
        }

        showLoading();
        ApiFacory.toSubscribe(ApiFacory.create().devices(map), new BaseSubscriber<List<DeviceModel>>() {
            @Override
            public void onCompleted() {
                closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoading();
                // The refresh spinner is stopped on failure as well; otherwise it would keep
                // spinning after a pull.
                getView().refreshLayout.setRefreshing(false);
            }

            @Override
            public void onNext(List<DeviceModel> list) {

                adapter.updateData(list);
                getView().refreshLayout.setRefreshing(false);
            }
        });

    }

    public void onSearch() {

        // The chosen device may be missing from the filtered list, so the selection is cleared
        // before searching.
        if (adapter.select != null) {
            adapter.select = null;
            adapter.notifyDataSetChanged();
        }

        serialNo = getView().etSerialNo.getText().toString().trim();
        getDevices();
    }

    public void onLast() {
        getView().setCurrentItem(0);
    }

    /**
     * 下一步事件
     */
    public void onNext() {
        if (adapter.select == null) {
            ToastUtils.show("请选择一个设备");
            return;
        }

        // Index 2 is the third page, and its presenter is asked to load right after the switch.
        getView().setCurrentItem(2);

        getView().getConfigActivity().step3Fragment.getPresenter().getData();
    }
}
