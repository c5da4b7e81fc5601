/*
 * Runs HomeFragment's equipment list. getSites fills the site spinner, and picking a site,
 * searching by serial number, refreshing or scrolling to the end calls getEquipments. That method
 * requests a page of ten equipment records and lists their compressors. selectSite and serialNo
 * persist and filter every later request, while current and hasMore track paging. addEquipment
 * opens ConfigActivity for the chosen site, and loadSuccess switches between the list and the
 * empty view.
 */
package cn.dallatra.vmat.ui.home.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.common.LoadingDialog;
import cn.dallatra.vmat.manager.UserManager;
import cn.dallatra.vmat.model.CompressorModel;
import cn.dallatra.vmat.model.EquipmentModel;
import cn.dallatra.vmat.model.EquipmentsModel;
import cn.dallatra.vmat.model.SiteModel;
import cn.dallatra.vmat.mvp.MvpPresenter;
import cn.dallatra.vmat.network.ApiFacory;
import cn.dallatra.vmat.network.BaseSubscriber;
import cn.dallatra.vmat.ui.config.ConfigActivity;
import cn.dallatra.vmat.ui.home.HomeFragment;
import cn.dallatra.vmat.ui.home.adapter.CompressorAdapter;
import cn.dallatra.vmat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends MvpPresenter<HomeFragment> {

    LoadingDialog loadingDialog;

    /**
     * Lets a spinner position be mapped back to its SiteModel; it is replaced on each getSites
     * response.
     */
    List<SiteModel> siteList;
    /**
     * null means no site filter, and addEquipment refuses to continue while it is null.
     */
    SiteModel selectSite;
    /**
     * Set only by search(); an empty value leaves serialNo out of the request.
     */
    String serialNo;
    CompressorAdapter adapter;
    LinearLayoutManager layoutManager;

    int current = 1;
    boolean hasMore = true;

    public HomePresenter(HomeFragment view) {
        super(view);
    }

    /**
     * Built on the fragment's host activity, created once and shown only when not already visible,
     * so concurrent requests share it.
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

    public void initView() {
        adapter = new CompressorAdapter(getView().getContext());
        layoutManager = new LinearLayoutManager(getView().getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getView().recyclerView.setLayoutManager(layoutManager);
        getView().recyclerView.setAdapter(adapter);
        getView().refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getEquipments(1);
            }
        });
        getView().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load the next page once scrolling stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && layoutManager.getItemCount() - 1 == layoutManager.findLastVisibleItemPosition()) {
                    // Example: with 10 compressor rows loaded and row 9 last visible, a true
                    // hasMore requests the page after the last one received.
                    getEquipments(current + 1);
                }
            }
        });
    }

    public void getSites() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("status", 110101);
        // The list is narrowed to currentDepartmentId only when the user's first department has
        // level 3; otherwise only the status filter is sent.
        if (UserManager.getUser().departments.get(0).level == 3) {
            map.put("departmentId", UserManager.getUser().currentDepartmentId);
        }
        showLoading();
        ApiFacory.toSubscribe(ApiFacory.create().sites(map), new BaseSubscriber<List<SiteModel>>() {
            @Override
            public void onNext(List<SiteModel> list) {
                siteList = list;
                List<String> siteNames = new ArrayList<>();
                for (SiteModel model : siteList) {
                    siteNames.add(model.siteName);
                }
                // Names are added in siteList order, so a spinner position indexes straight into
                // siteList.
                getView().spSite.setAdapter(new ArrayAdapter<>(getView().getContext(), R.layout.home_adapter_spinner, R.id.tvName, siteNames));
                getView().spSite.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Each selection replaces the site filter and restarts from page 1,
                        // keeping any serial number from an earlier search.
                        selectSite = siteList.get(position);
                        getEquipments(1);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        selectSite = null;
                    }
                });
                // With no sites there is nothing to select, so the listener never fires; the list
                // is loaded here without a site filter.
                if (siteList.size() == 0) {
                    selectSite = null;
                    getEquipments(1);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoading();
            }
        });
    }

    public void addEquipment() {
        if (selectSite == null) {
            ToastUtils.show("请先选择站点");
        } else {
            Intent intent = new Intent(getView().getActivity(), ConfigActivity.class);
            intent.putExtra("id", selectSite.id);
            getView().startActivity(intent);
        }
    }

    public void search() {
        // trim() makes blank input count as empty, which drops the serial-number filter from the
        // next request.
        serialNo = getView().etSerialNo.getText().toString().trim();
        getEquipments(1);
    }

    /**
     * The parameter is the page wanted and shadows the field. The size of 10 counts equipment
     * records, not rows: each record contributes all of its compressors, so one page can add more
     * or fewer than ten rows.
     */
    private void getEquipments(int current) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("current", current);
        map.put("size", 10);
        if (selectSite != null) {
            map.put("siteId", selectSite.id);
        }
        if (!TextUtils.isEmpty(serialNo)) {
            map.put("serialNo", serialNo);
        }
        showLoading();
        ApiFacory.toSubscribe(ApiFacory.create().equipments(map), new BaseSubscriber<EquipmentsModel>() {
            @Override
            public void onNext(EquipmentsModel equipmentsModel) {
                List<CompressorModel> list = new ArrayList<>();
                // The requested page decides: page 1 replaces the list, and later pages append to
                // the adapter's current data.
                if (current > 1) {
                    list = adapter.getData();
                }
                for (EquipmentModel model : equipmentsModel.records) {
                    list.addAll(model.compressors);
                }
                adapter.updateData(list);
                // Paging follows the response: current 1 of pages 4 keeps hasMore true, while 4 of
                // 4 ends scroll loading.
                HomePresenter.this.current = equipmentsModel.current;
                hasMore = equipmentsModel.current < equipmentsModel.pages;
                loadSuccess();
            }

            @Override
            public void onCompleted() {
                closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoading();
                // Stops the refresh indicator on failure; paging fields and the list stay as they
                // were.
                getView().refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Reads the adapter's count after the update, so an empty first page shows llEmpty and hides
     * the list, and any rows reverse that.
     */
    private void loadSuccess() {
        getView().refreshLayout.setRefreshing(false);
        if (adapter.getItemCount() > 0) {
            getView().llEmpty.setVisibility(View.GONE);
            getView().recyclerView.setVisibility(View.VISIBLE);
        } else {
            getView().llEmpty.setVisibility(View.VISIBLE);
            getView().recyclerView.setVisibility(View.GONE);
        }
    }
}
