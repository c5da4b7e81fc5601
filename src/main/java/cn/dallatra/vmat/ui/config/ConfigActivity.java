/*
 * Hosts a four-step configuration flow in a paged view. initUI reads the id extra, creates the
 * four step fragments and puts them in one adapter. The steps and the pager are public fields, so
 * code holding this activity can reach each step and change pages.
 */
package cn.dallatra.vmat.ui.config;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.base.BaseFragmentAdapter;
import cn.dallatra.vmat.mvp.MvpActivity;
import cn.dallatra.vmat.ui.config.presenter.ConfigPresenter;
import cn.dallatra.vmat.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ConfigActivity extends MvpActivity<ConfigPresenter> {

    public int id;
    public Step1Fragment step1Fragment;
    public Step2Fragment step2Fragment;
    public Step3Fragment step3Fragment;
    public Step4Fragment step4Fragment;
    BaseFragmentAdapter pagerAdapter;

    @BindView(R.id.viewPager)
    public NoScrollViewPager viewPager;

    @Override
    public int layoutId() {
        return R.layout.config_activty;
    }

    @Override
    public ConfigPresenter createPresenter() {
        return new ConfigPresenter(this);
    }

    @Override
    public void initUI() {
        // If the extra is missing, id falls back to 0.
        id = getIntent().getIntExtra("id", 0);
        step1Fragment = new Step1Fragment();
        step2Fragment = new Step2Fragment();
        step3Fragment = new Step3Fragment();
        step4Fragment = new Step4Fragment();
        List<Fragment> list = new ArrayList<>();
        list.add(step1Fragment);
        list.add(step2Fragment);
        list.add(step3Fragment);
        list.add(step4Fragment);
        pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all four pages built while moving between steps,
        // so input already entered stays in their views.
        viewPager.setOffscreenPageLimit(list.size());
    }
}
