/*
 * Shows the outcome of the binding created on step 3. For diagnose type 110401 it polls the
 * compressor's diagnose detail every five seconds and draws progress until the done count reaches
 * the requested sampling times, then offers a dialog that closes the activity; other types only
 * show a static text. The Handler carries the pending poll between rounds, and cancelTask clears
 * it when leaving the page.
 */
package cn.dallatra.vmat.ui.config.presenter;

import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.FrameLayout;

import cn.dallatra.vmat.common.SimpleDialog;
import cn.dallatra.vmat.model.BindingModel;
import cn.dallatra.vmat.model.DiagnoseModel;
import cn.dallatra.vmat.mvp.MvpPresenter;
import cn.dallatra.vmat.network.ApiFacory;
import cn.dallatra.vmat.network.BaseSubscriber;
import cn.dallatra.vmat.ui.config.Step4Fragment;
import cn.dallatra.vmat.utils.DensityUtils;

public class Step4Presenter extends MvpPresenter<Step4Fragment> {

    /**
     * Set by initData; getDetail and updateProgress read compressorId and samplingTimes from it,
     * so initData must run first.
     */
    BindingModel model;
    Handler handler = new Handler();

    SimpleDialog simpleDialog;

    public Step4Presenter(Step4Fragment view) {
        super(view);
    }

    public void initData(BindingModel model) {
        this.model = model;
        if (TextUtils.equals(model.diagnoseType, "110401")) {
            getView().llXc.setVisibility(View.VISIBLE);
            getView().tvCq.setVisibility(View.GONE);
            getDetail();
        } else {
            getView().llXc.setVisibility(View.GONE);
            getView().tvCq.setVisibility(View.VISIBLE);
        }
    }

    private void getDetail() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("from", "");
        params.put("to", "");
        ApiFacory.toSubscribe(ApiFacory.create().diagnoseDetail(model.compressorId, params), new BaseSubscriber<DiagnoseModel>() {
            @Override
            public void onNext(DiagnoseModel diagnoseModel) {
                updateProgress(diagnoseModel);
            }
        });
    }

    private void updateProgress(DiagnoseModel diagnoseModel) {
        // A detail without samplingTimes is treated as finished: copying the target into doneTimes
        // sends it into the completion branch below.
        if (diagnoseModel.samplingTimes == null) {
            diagnoseModel.doneTimes = model.samplingTimes;
        }
        getView().tvTimes.setText(diagnoseModel.doneTimes + "/" + model.samplingTimes);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getView().progress.getLayoutParams();
        // The bar width in dp is the percentage done, which spans 0 to 100 dp; for 3 of 10
        // samples, 3 * 100 / 10 gives 30 dp, and integer division drops any fraction.
        lp.width = DensityUtils.dp2px(diagnoseModel.doneTimes * 100 / model.samplingTimes);
        getView().progress.setLayoutParams(lp);

        if (diagnoseModel.doneTimes == model.samplingTimes) {
            if (simpleDialog == null) {
                simpleDialog = new SimpleDialog(getView().getBaseActivity());
            }
            simpleDialog.setMessage("诊断已结束");
            simpleDialog.show();
            // Confirming finishes the activity through onNext; cancelling does nothing further
            // here, and since no poll is reposted in this branch, polling ends.
            simpleDialog.setOnClickCallBack(new SimpleDialog.OnClickCallBack() {
                @Override
                public void onClick(boolean isCancel) {
                    if (!isCancel) {
                        onNext();
                    }
                }
            });
        } else {
            // 每5秒轮询一次诊断进度
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDetail();
                }
            }, 5 * 1000);
        }
    }

    public void cancelTask() {
        // Removes every pending callback, including a queued getDetail poll, so no further request
        // is started from this handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Stops polling before returning to step 3 at index 2.
     */
    public void onLast() {
        cancelTask();
        getView().setCurrentItem(2);
    }

    public void onNext() {
        getView().getActivity().finish();
    }
}
