/*
 * Pager adapter serving a list of fragments and optional titles. Both can be swapped later, and
 * each setter calls notifyDataSetChanged so the pager recounts its pages.
 */
package cn.dallatra.vmat.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 基础Fragment的PagerAdapter
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    List<Fragment> data;
    String[] titles;

    public BaseFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> data) {
        super(fm);
        this.data = data;
    }

    public BaseFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> data, String[] titles) {
        super(fm);
        this.data = data;
        this.titles = titles;
    }

    public BaseFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // A null list, as left by the constructor taking only a FragmentManager, reports zero
        // pages.
        return data != null ? data.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles shorter than the fragment list leave later pages untitled, e.g. 2 titles for 3
        // pages gives null at position 2.
        if (titles != null && position < titles.length) {
            return titles[position];
        }
        return null;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Relies on data being non-null; the pager only asks for positions below getCount.
        return data.get(position);
    }

    /**
     * 设置Fragment数据源
     *
     * @param data
     */
    public void setFramentData(List<Fragment> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 设置标题数据源
     *
     * @param titles
     */
    public void setTitleData(String[] titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }
}
