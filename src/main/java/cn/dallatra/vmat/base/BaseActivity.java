/*
 * Base screen that registers itself with ViewManager on create and removes itself on destroy. It
 * inflates the subclass layout, binds ButterKnife fields, makes the status bar transparent and
 * wires the toolbar back button, then calls initUI last so subclasses see bound views.
 */
package cn.dallatra.vmat.base;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.dallatra.vmat.IView;
import cn.dallatra.vmat.R;
import cn.dallatra.vmat.manager.ViewManager;

public abstract class BaseActivity extends AppCompatActivity implements IView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewManager.addActivity(this);
        View view = View.inflate(this, layoutId(), null);
        setContentView(view);
        // ButterKnife binds against the inflated view, so binding must follow inflation, and
        // initUI runs after both so injected fields are already set.
        ButterKnife.bind(this, view);
        initStatusBar();
        initUI();
    }

    /**
     * Does nothing when the current layout has no toolbar_title view.
     */
    public void setTitle(String title) {
        TextView tvTitle = findViewById(R.id.toolbar_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewManager.removeActivity(this);
    }

    /**
     * 初始化状态栏
     */
    public void initStatusBar() {
        // The layout draws beneath a transparent status bar, and the light-status-bar flag asks
        // for dark icons over it.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Only layouts that include a toolbar_back view get the finish-on-click handler; others
        // skip it silently.
        ImageView ivBack = findViewById(R.id.toolbar_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void startActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    @Override
    public void initUI() {}
}
