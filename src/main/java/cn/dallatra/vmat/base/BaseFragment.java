/*
 * Base fragment that inflates the subclass layout without attaching it, binds ButterKnife to it
 * and calls initUI before returning the view, so initUI runs each time the view is recreated.
 */
package cn.dallatra.vmat.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.dallatra.vmat.IView;

/**
 * 基本Fragment类
 */
public abstract class BaseFragment extends Fragment implements IView {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void startActivity(Class clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    public BaseActivity getBaseActivity() {
        // Casts the host; throws ClassCastException if the host is not a BaseActivity, and returns
        // null while detached.
        return (BaseActivity) getActivity();
    }

    @Override
    public void initUI() {}

}
