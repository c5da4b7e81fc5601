/*
 * Switches the main screen's content between the home and mine tabs. initTab installs a selection
 * listener that creates each tab fragment on first use, then adds it to the frame container or
 * shows it, and hides the one shown before. The fields keep both fragments and the current
 * selection between clicks.
 */
package cn.dallatra.vmat.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.dallatra.vmat.R;
import cn.dallatra.vmat.base.BaseFragment;
import cn.dallatra.vmat.mvp.MvpPresenter;
import cn.dallatra.vmat.ui.home.HomeFragment;
import cn.dallatra.vmat.ui.user.MineFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainPresenter extends MvpPresenter<MainActivity> {

    HomeFragment homeFragment;
    MineFragment mineFragment;
    BaseFragment oldFragment;
    BaseFragment newFragment;

    public MainPresenter(MainActivity view) {
        super(view);
    }

    public void initTab(BottomNavigationView nav) {
        nav.setOnItemSelectedListener(item -> {
            FragmentManager fm = getView().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // An id other than the two tabs leaves newFragment as the previous choice, so that
            // fragment is shown again.
            switch (item.getItemId()) {
                case R.id.nav_home:
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                    }
                    newFragment = homeFragment;
                    break;
                case R.id.nav_mine:
                    if (mineFragment == null) {
                        mineFragment = new MineFragment();
                    }
                    newFragment = mineFragment;
                    break;
            }
            if (newFragment.isAdded()) {
                ft.show(newFragment);
            } else {
                ft.add(R.id.frame, newFragment);
            }
            // Hiding rather than removing keeps each fragment's views and state; reselecting the
            // current tab skips the hide.
            if (oldFragment != null && oldFragment != newFragment) {
                ft.hide(oldFragment);
            }
            oldFragment = newFragment;
            // commitNow applies the change at once, so isAdded already reports true on the next
            // selection.
            ft.commitNow();
            return true;
        });
        // A null tint list shows the icons in their own colors.
        nav.setItemIconTintList(null);
        // Called after the listener is set, so the listener runs and the home tab appears at
        // start.
        nav.setSelectedItemId(R.id.nav_home);
    }
}
