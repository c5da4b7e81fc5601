/*
 * Drives the third page of a configuration flow: it sets up the diagnose-type radio group, two
 * sampling spinners and four measurement-location spinners, then posts the collected values to the
 * bindings endpoint. initList must run before getData and onNext, because it creates the spinners
 * list and the measurementLocationIds array that both later use. getData chains two measurement
 * requests: the first gathers every distinct location, and the second chooses which ones the four
 * spinners start on. onNext combines the selections held by Step1Presenter and Step2Presenter with
 * the fields kept here, and on success hands the result to the step 4 presenter.
 */
package cn.dallatra.vmat.ui.config.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.common.LoadingDialog;
import cn.dallatra.vmat.model.BindingModel;
import cn.dallatra.vmat.model.LocationModel;
import cn.dallatra.vmat.model.MeasurementModel;
import cn.dallatra.vmat.mvp.MvpPresenter;
import cn.dallatra.vmat.network.ApiFacory;
import cn.dallatra.vmat.network.BaseSubscriber;
import cn.dallatra.vmat.ui.config.Step3Fragment;
import cn.dallatra.vmat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class Step3Presenter extends MvpPresenter<Step3Fragment> {

    /**
     * Fixed option lists shown by the two sampling spinners; the selection listeners index into
     * them by spinner position.
     */
    List<String> lengthOptions;
    List<String> frequencyOptions;

    /**
     * Distinct locations gathered in getData, kept index-aligned with the names list given to
     * every location spinner, so a spinner position maps straight to a location id.
     */
    List<LocationModel> locations;

    /**
     * The four location spinners in order; the spinner at index i fills measurementLocationIds[i].
     */
    List<Spinner> spinners;

    // 测量点ID，index 0-3
    int[] measurementLocationIds;

    // 采样频率
    String samplingFrequency;

    // 采样长度
    String samplingLength;

    /**
     * Created on the first showLoading call and reused afterwards, so every request shares one
     * dialog.
     */
    LoadingDialog loadingDialog;

    /**
     * The isShowing check stops the dialog from being shown a second time when getData starts its
     * inner request while the dialog is still open.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getView().getBaseActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing when no dialog was ever created.
     */
    private void closeLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public Step3Presenter(Step3Fragment view) {
        super(view);
    }

    public void initList() {
        // 诊断方式
        getView().rgDiagnoseType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Picking rbCq hides the sampling-times row and rbXc shows it; onNext reads and
                // requires that field only when rbXc is checked.
                switch (checkedId) {
                    case R.id.rbCq:
                        getView().llSamplingTimes.setVisibility(View.GONE);
                        break;
                    case R.id.rbXc:
                        getView().llSamplingTimes.setVisibility(View.VISIBLE);
                        break;

                }
            }
        });
        // Checked after the listener is attached, so the listener runs and the sampling-times row
        // starts visible.
        getView().rgDiagnoseType.check(R.id.rbXc);

        // 采样频率
        frequencyOptions = new ArrayList<>();
        frequencyOptions.add("2560");
        frequencyOptions.add("12800");
        frequencyOptions.add("25600");
        // samplingFrequency is set only by this listener; a Spinner reports its initial selection
        // after layout, so without a user choice the value becomes the first option, 2560.
        getView().spSamplingFrequency.setAdapter(new ArrayAdapter(getView().getContext(),
                R.layout.home_adapter_spinner, R.id.tvName, frequencyOptions));
        getView().spSamplingFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                samplingFrequency = frequencyOptions.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // 采样点数
        lengthOptions = new ArrayList<>();
        lengthOptions.add("16384");
        lengthOptions.add("32768");
        lengthOptions.add("65536");
        // As with frequency, samplingLength is set only through this listener and starts as the
        // first option, 16384, once the spinner reports its initial selection.
        getView().spSamplingLength.setAdapter(new ArrayAdapter(getView().getContext(),
                R.layout.home_adapter_spinner, R.id.tvName, lengthOptions));
        getView().spSamplingLength.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                samplingLength = lengthOptions.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // This order fixes which spinner feeds which slot of measurementLocationIds and which
        // default location it receives in getData.
        spinners = new ArrayList<>();
        spinners.add(getView().spLocation1);
        spinners.add(getView().spLocation2);
        spinners.add(getView().spLocation3);
        spinners.add(getView().spLocation4);

        // All four ids start at 0 and stay 0 until the matching spinner reports a selection.
        measurementLocationIds = new int[4];
    }

    /**
     * The two requests run in sequence, with the second started inside the first one's onNext, so
     * the loading dialog opened here is closed by the inner onCompleted or by either onError.
     */
    public void getData() {
        showLoading();
        ApiFacory.toSubscribe(ApiFacory.create().measurements(new ArrayMap<String, Object>()), new BaseSubscriber<List<MeasurementModel>>() {
            @Override
            public void onNext(List<MeasurementModel> measurementModels) {
                // Builds locations and names together and skips any location whose name was
                // already seen, so the first location with a given name wins. Example: models with
                // locations [A, B] and [B, C] yield names [A, B, C] and three matching locations.
                locations = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (MeasurementModel measurementModel : measurementModels) {
                    for (int i = 0; i < measurementModel.locations.size(); i++) {
                        LocationModel locationModel = measurementModel.locations.get(i);
                        if (names.indexOf(locationModel.name) == -1) {
                            locations.add(locationModel);
                            names.add(locationModel.name);
                        }
                    }
                }

                // step1 请求接口参数
                Step1Presenter step1Presenter = getView().getConfigActivity().step1Fragment.getPresenter();
                // The second query filters by the equipment type of the row selected on step 1,
                // and its first model supplies the default selections.
                ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                arrayMap.put("equipmentTypeId", step1Presenter.adapter.select.equipmentId);
                ApiFacory.toSubscribe(ApiFacory.create().measurements(arrayMap), new BaseSubscriber<List<MeasurementModel>>() {
                    @Override
                    public void onNext(List<MeasurementModel> measurementModelList) {
                        for (int i = 0; i < spinners.size(); i++) {
                            Spinner sp = spinners.get(i);
                            // The tag records the spinner's slot index.
                            sp.setTag(i);
                            // Every spinner shows the full names list, so its positions match
                            // indexes in locations.
                            sp.setAdapter(new ArrayAdapter(getView().getContext(),
                                    R.layout.home_adapter_spinner, R.id.tvName, names));
                            // 如果接口没有数据，则显示默认
                            if (measurementModelList.size() > 0 && i < measurementModelList.get(0).locations.size()) {
                                // Read by spinner position. A spinner past its end, or a name
                                // missing from names, stays at position 0.
                                List<LocationModel> defaultLocations = measurementModelList.get(0).locations;
                                sp.setSelection(getIndex(names, defaultLocations.get(i).name));
                            }
                        }

                        // Listeners are attached only after the adapters and default selections
                        // are set; each one stores the id of the location at the chosen position
                        // into its own slot of measurementLocationIds.
                        spinners.get(0).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                measurementLocationIds[0] = locations.get(position).id;
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        spinners.get(1).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                measurementLocationIds[1] = locations.get(position).id;
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        spinners.get(2).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                measurementLocationIds[2] = locations.get(position).id;
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });

                        spinners.get(3).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                measurementLocationIds[3] = locations.get(position).id;
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }

                    @Override
                    public void onCompleted() {
                        closeLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        closeLoading();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoading();
            }
        });
    }

    /**
     * Returns the first position whose text equals name, using TextUtils.equals so that a null
     * matches a null; an absent name yields 0, the first entry, rather than -1. Example: with
     * names [A, B, C], B gives 1 and D gives 0.
     */
    private int getIndex(List<String> names, String name) {
        for (int i = 0; i < names.size(); i++) {
            if (TextUtils.equals(name, names.get(i))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Moves the pager to index 1; onNext moves it to 3, so this page sits at index 2.
     */
    public void onLast() {
        getView().setCurrentItem(1);
    }

    /**
     * Validation stops early with a toast and sends no request when a required field is empty,
     * checking sampling times first (only in rbXc mode) and then the interval.
     */
    public void onNext() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        int checkedId = getView().rgDiagnoseType.getCheckedRadioButtonId();
        if (checkedId == R.id.rbXc) {
            String samplingTimeS = getView().etSamplingTimes.getText().toString().trim();
            if (TextUtils.isEmpty(samplingTimeS)) {
                ToastUtils.show("请输入采集次数");
                return;
            }
            // rbXc sends type 110401 together with samplingTimes; any other checked button sends
            // 110402 without it. Step4Presenter.initData branches on the same 110401 code.
            params.put("diagnoseType", "110401");
            params.put("samplingTimes", samplingTimeS);
        } else {
            params.put("diagnoseType", "110402");
        }

        String samplingIntervalS = getView().etSamplingInterval.getText().toString().trim();
        if (TextUtils.isEmpty(samplingIntervalS)) {
            ToastUtils.show("请输入间隔时间");
            return;
        }

        params.put("samplingInterval", samplingIntervalS);

        // Both sampling values come from the spinner listeners and are not checked here.
        params.put("samplingFrequency", samplingFrequency);

        params.put("samplingLength", samplingLength);

        // 测量点
        params.put("measurementLocationId1", measurementLocationIds[0]);
        params.put("measurementLocationId2", measurementLocationIds[1]);
        params.put("measurementLocationId3", measurementLocationIds[2]);
        params.put("measurementLocationId4", measurementLocationIds[3]);

        // 压缩机id
        Step1Presenter step1Presenter = getView().getConfigActivity().step1Fragment.getPresenter();
        // The compressor and device ids come from the rows selected in the step 1 and step 2
        // adapters.
        params.put("compressorId", step1Presenter.adapter.select.id);

        // 设备id
        Step2Presenter step2Presenter = getView().getConfigActivity().step2Fragment.getPresenter();
        params.put("deviceId", step2Presenter.adapter.select.id);

        showLoading();
        ApiFacory.toSubscribe(ApiFacory.create().bindings(params), new BaseSubscriber<BindingModel>() {
            @Override
            public void onNext(BindingModel model) {
                // On success the pager moves to index 3, and the returned binding goes to the step
                // 4 presenter, which starts its progress display from it.
                getView().setCurrentItem(3);
                getView().getConfigActivity().step4Fragment.getPresenter().initData(model);
            }

            @Override
            public void onCompleted() {
                closeLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeLoading();
            }
        });
    }
}
