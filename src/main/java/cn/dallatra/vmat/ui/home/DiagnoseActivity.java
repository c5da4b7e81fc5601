/*
 * Screen that reads a compressor id and diagnose type from its launching intent and leaves data
 * loading to a DiagnosePresenter, which fills the bound date tabs, list and refresh layout. initUI
 * stores both intent values in public fields before calling initDate, so they are set before the
 * presenter starts work.
 */
package cn.dallatra.vmat.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.mvp.MvpActivity;
import cn.dallatra.vmat.ui.home.presenter.DiagnosePresenter;

public class DiagnoseActivity extends MvpActivity<DiagnosePresenter> {

    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.ivDiagnoseType)
    public ImageView ivDiagnoseType;
    @BindView(R.id.tvDiagnoseType)
    public TextView tvDiagnoseType;
    @BindView(R.id.tabs)
    public RecyclerView tabs;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public int id;
    public String diagnoseType;

    @Override
    public int layoutId() {
        return R.layout.home_diagnose_activity;
    }

    @Override
    public void initUI() {
        // Defaults to 0 when the intent has no "id" extra; CompressorAdapter puts the compressor's
        // id here.
        id = getIntent().getIntExtra("id", 0);
        // Null when the tapped compressor had no binding, because CompressorAdapter adds this
        // extra only when binding is non-null.
        diagnoseType = getIntent().getStringExtra("diagnoseType");
        getPresenter().initDate();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // Lets content draw behind the status bar; this sets the flags rather than adding to them,
        // so any visibility flags set earlier on the decor view are replaced.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public DiagnosePresenter createPresenter() {
        return new DiagnosePresenter(this);
    }

}
