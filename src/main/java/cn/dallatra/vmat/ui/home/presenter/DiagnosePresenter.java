/*
 * Drives DiagnoseActivity's screen. initDate sets the header from the activity's diagnoseType and
 * builds a horizontal strip of recent dates above a vertical list. getData then fetches pages from
 * diagnoseDetail2 for the day held in dateAdapter.select. Swipe-to-refresh reloads page 1, and
 * stopping at the end of the list loads page current + 1. The fields current and hasMore carry
 * paging state between responses, and every request shares one LoadingDialog.
 */
package cn.dallatra.vmat.ui.home.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.common.LoadingDialog;
import cn.dallatra.vmat.manager.DictManager;
import cn.dallatra.vmat.model.BindingModel;
import cn.dallatra.vmat.model.DateModel;
import cn.dallatra.vmat.model.DiagnoseModel;
import cn.dallatra.vmat.mvp.MvpPresenter;
import cn.dallatra.vmat.network.ApiFacory;
import cn.dallatra.vmat.network.BaseSubscriber;
import cn.dallatra.vmat.ui.home.DiagnoseActivity;
import cn.dallatra.vmat.ui.home.adapter.DateAdapter;
import cn.dallatra.vmat.ui.home.adapter.TimeAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DiagnosePresenter extends MvpPresenter<DiagnoseActivity> {

    /**
     * Created in initDate, and getData reads the chosen day from its select field, so initDate
     * must run before any load.
     */
    DateAdapter dateAdapter;
    TimeAdapter timeAdapter;
    LoadingDialog loadingDialog;

    int current = 1;
    /**
     * Recomputed from each response; once false, the end-of-list listener stops requesting pages.
     */
    boolean hasMore = true;

    public DiagnosePresenter(DiagnoseActivity view) {
        super(view);
    }

    /**
     * Creates the dialog lazily and skips show() when it is already visible, so overlapping
     * requests share one dialog and whichever finishes first dismisses it.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getView());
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

    public void initDate() {

        // Only these two codes change the icon; any other code keeps the layout's image, while the
        // label is looked up for every code.
        if (TextUtils.equals(getView().diagnoseType, "110401")) {
            getView().ivDiagnoseType.setImageResource(R.mipmap.home_icon_xc_white);
        } else if (TextUtils.equals(getView().diagnoseType, "110402")) {
            getView().ivDiagnoseType.setImageResource(R.mipmap.home_icon_cq_white);
        }
        getView().tvDiagnoseType.setText(DictManager.getCodeName(getView().diagnoseType));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getView());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dateAdapter = new DateAdapter(getView());
        getView().tabs.setLayoutManager(layoutManager);
        getView().tabs.setAdapter(dateAdapter);
        dateAdapter.updateData(getDateList());

        initTimeView();
    }

    // Dates counting back from today, newest first
    private List<DateModel> getDateList() {
        List<DateModel> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // i runs from 30 down to 2, giving 29 days: today plus the 28 before it. Calendar.MONTH is
        // zero-based, hence the + 1.
        for (int i = 30; i > 1; i--) {
            DateModel model = new DateModel();
            model.year = calendar.get(Calendar.YEAR);
            model.month = calendar.get(Calendar.MONTH) + 1;
            model.day = calendar.get(Calendar.DATE);
            list.add(model);
            calendar.add(Calendar.DATE, -1);
        }
        return list;
    }

    private void initTimeView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getView());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        timeAdapter = new TimeAdapter(getView());
        getView().recyclerView.setLayoutManager(layoutManager);
        getView().recyclerView.setAdapter(timeAdapter);
        getView().refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(1);
            }
        });
        getView().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load the next page once scrolling stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && layoutManager.getItemCount() - 1 == layoutManager.findLastVisibleItemPosition()) {
                    // Example: with 10 items the load fires only when row 9 is the last visible
                    // one and hasMore is still true.
                    getData(current + 1);
                }
            }
        });
    }

    /**
     * The parameter is the page to fetch and shadows the field: 1 restarts the list, anything
     * higher appends. from and to are the same day, so a single day is queried, five records per
     * page.
     */
    public void getData(int current) {
        int year = dateAdapter.select.year;
        int month = dateAdapter.select.month;
        int day = dateAdapter.select.day;

        getView().tvDate.setText(year + "年" + month + "月");

        // Zero-pads month and day, so month 3 and day 7 give the suffix -03-07.
        String s = year + "-" + (month < 10 ? ("0" + month) : month) + "-" + (day < 10 ? ("0" + day) : day);
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("current", current);
        map.put("size", 5);
        map.put("from", s);
        map.put("to", s);
        showLoading();
        ApiFacory.toSubscribe(ApiFacory.create().diagnoseDetail2(getView().id, map), new BaseSubscriber<DiagnoseModel>() {
            @Override
            public void onNext(DiagnoseModel diagnoseModel) {
                List<BindingModel> list = new ArrayList<>();
                // Tests the requested page, not the field: page 1 replaces the adapter's contents,
                // and later pages append to what it already holds.
                if (current > 1) {
                    list = timeAdapter.getData();
                }
                list.addAll(diagnoseModel.records);
                timeAdapter.updateData(list);
                // Paging follows the server's answer: current 2 of pages 3 keeps hasMore true,
                // while 3 of 3 ends scroll loading.
                DiagnosePresenter.this.current = diagnoseModel.current;
                hasMore = diagnoseModel.current < diagnoseModel.pages;
                getView().refreshLayout.setRefreshing(false);
            }

            @Override
            public void onCompleted() {
                closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoading();
                // Stops the refresh indicator on failure too; current and hasMore keep their old
                // values, so the same page can be asked for again.
                getView().refreshLayout.setRefreshing(false);
            }
        });
    }
}
