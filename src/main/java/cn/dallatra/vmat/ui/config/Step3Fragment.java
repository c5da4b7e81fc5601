/*
 * Third configuration step, a form of four location spinners, sampling length and frequency
 * spinners, a diagnose-type radio group and sampling-times and interval fields. initUI asks
 * Step3Presenter to fill the lists. The toolbar back and right views call the presenter's onLast
 * and onNext.
 */
package cn.dallatra.vmat.ui.config;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.ui.config.presenter.Step3Presenter;

public class Step3Fragment extends StepFragment<Step3Presenter> {

    @BindView(R.id.spLocation1)
    public Spinner spLocation1;
    @BindView(R.id.spLocation2)
    public Spinner spLocation2;
    @BindView(R.id.spLocation3)
    public Spinner spLocation3;
    @BindView(R.id.spLocation4)
    public Spinner spLocation4;
    @BindView(R.id.spSamplingLength)
    public Spinner spSamplingLength;
    @BindView(R.id.spSamplingFrequency)
    public Spinner spSamplingFrequency;
    @BindView(R.id.rgDiagnoseType)
    public RadioGroup rgDiagnoseType;
    /**
     * The sampling-times row container is bound apart from its text field, so the row as a whole
     * can be reached.
     */
    @BindView(R.id.llSamplingTimes)
    public LinearLayout llSamplingTimes;
    @BindView(R.id.etSamplingTimes)
    public EditText etSamplingTimes;
    @BindView(R.id.etSamplingInterval)
    public EditText etSamplingInterval;

    @Override
    public int layoutId() {
        return R.layout.config_step3_fragment;
    }

    @Override
    public void initUI() {
        // Runs once the views are bound, so the presenter can fill the spinners bound above.
        getPresenter().initList();
    }

    /**
     * Only back and right are handled here, because this step has no search view.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                getPresenter().onLast();
                break;
            case R.id.toolbar_right:
                getPresenter().onNext();
                break;
        }
    }

    @Override
    public Step3Presenter createPresenter() {
        return new Step3Presenter(this);
    }

}
