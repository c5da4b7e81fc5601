/*
 * Drives the compressor selection page. It fills the list with the compressors of the
 * ConfigActivity's site, ten equipment records per page. It appends the next page when the user
 * scrolls to the end and starts again from page one on pull-to-refresh or search. Paging state
 * lives in current and hasMore, and serialNo filters every later request. getData must run before
 * onSearch or onNext because it creates the adapter those methods read.
 */
package cn.dallatra.vmat.ui.config.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dallatra.vmat.common.LoadingDialog;
import cn.dallatra.vmat.model.CompressorModel;
import cn.dallatra.vmat.model.EquipmentModel;
import cn.dallatra.vmat.model.EquipmentsModel;
import cn.dallatra.vmat.mvp.MvpPresenter;
import cn.dallatra.vmat.network.ApiFacory;
import cn.dallatra.vmat.network.BaseSubscriber;
import cn.dallatra.vmat.ui.config.Step1Fragment;
import cn.dallatra.vmat.ui.config.adapter.CompressorAdapter;
import cn.dallatra.vmat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class Step1Presenter extends MvpPresenter<Step1Fragment> {


    /**
     * Last page number reported by the server; the scroll listener asks for the page after it.
     */
    int current = 1;
    /**
     * Becomes false once the server's last page has been loaded, which stops further scroll loads.
     */
    boolean hasMore = true;
    CompressorAdapter adapter;
    LinearLayoutManager layoutManager;
    LoadingDialog loadingDialog;
    String serialNo;

    /**
     * One dialog is created lazily and reused, and show is skipped if it is already up, so
     * overlapping requests do not stack dialogs.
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

    public Step1Presenter(Step1Fragment view) {
        super(view);
    }

    public void getData() {
        adapter = new CompressorAdapter(getView().getContext());

        layoutManager = new LinearLayoutManager(getView().getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getView().recyclerView.setLayoutManager(layoutManager);
        getView().recyclerView.setAdapter(adapter);
        getView().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // load the next page once the last item is visible and scrolling stops
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && hasMore
                        && layoutManager.getItemCount() - 1 == layoutManager.findLastVisibleItemPosition()) {
                    // With 10 rows and row 9 the last visible, 10 - 1 == 9, so page current + 1 is
                    // requested.
                    getEquipments(current + 1);
                }
            }
        });

        getView().refreshLayout.setOnRefreshListener(() -> getEquipments(1));

        getEquipments(1);

    }


    public void getEquipments(final int current) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("current", current);
        // size counts equipment records, not compressors; one record can produce several
        // compressor rows.
        map.put("size", 10);
        map.put("siteId", getView().getConfigActivity().id);
        if (!TextUtils.isEmpty(serialNo)) {
            map.put("serialNo", serialNo);
        }

        showLoading();

        ApiFacory.toSubscribe(ApiFacory.create().equipments(map), new BaseSubscriber<EquipmentsModel>() {
            @Override
            public void onCompleted() {
                closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoading();
                getView().refreshLayout.setRefreshing(false);
            }

            @Override
            public void onNext(EquipmentsModel model) {

                List<CompressorModel> list = new ArrayList<>();

                // Later pages extend the rows already shown, while page 1 starts from an empty
                // list and replaces them.
                if (current > 1) {
                    list = adapter.getData();
                }

                for (EquipmentModel equipment : model.records) {
                    list.addAll(equipment.compressors);
                }

                adapter.updateData(list);
                getView().refreshLayout.setRefreshing(false);

                Step1Presenter.this.current = model.current;
                // For example, page 2 of 3 keeps hasMore true, and page 3 of 3 turns it off.
                hasMore = model.current < model.pages;
            }
        });
    }

    /**
     * 查询
     */


    public void onSearch() {

        // The chosen compressor may not be in the filtered results, so the selection is dropped
        // first.
        if (adapter.select != null) {
            adapter.select = null;
            adapter.notifyDataSetChanged();
        }


        serialNo = getView().etSerialNo.getText().toString().trim();
        getEquipments(1);
    }

    /**
     * 下一步事件
     */
    public void onNext() {
        if (adapter.select == null) {
            ToastUtils.show("请选择一个压缩机");
            return;
        }

        // The pager moves first, then the next page's presenter loads its device list.
        getView().setCurrentItem(1);

        getView().getConfigActivity().step2Fragment.getPresenter().getData();
    }
}
