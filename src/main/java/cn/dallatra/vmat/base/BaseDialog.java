/*
 * Base dialog tied to a BaseActivity. The constructor inflates the subclass layout, binds
 * ButterKnife and sets a transparent background. show then positions the window from overridable
 * x, y, width, height and gravity hooks. initUI runs on every show, after those params apply, not
 * at construction.
 */
package cn.dallatra.vmat.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;

import cn.dallatra.vmat.IView;

public abstract class BaseDialog extends AppCompatDialog implements IView {

    public BaseActivity activity;

    public BaseDialog(BaseActivity context) {
        super(context);
        this.activity = context;
        // layoutId() is called from this superclass constructor, so subclass fields assigned in
        // their own constructors or initialisers are not yet set at this point.
        View view = View.inflate(context, layoutId(), null);
        ButterKnife.bind(this, view);
        setContentView(view);
        if (!isShowShadow()) {  //此方法最好在inflate view 后调用
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // A transparent window background, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show() {
        super.show();
        // 宽度最好在 show之后设置
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // With the default hooks the window is centred, sized to wrap its content, at offset 0,0.
        params.x = x();
        params.y = y();
        params.height = height();
        params.width = width();
        params.gravity = gravity();
        getWindow().setAttributes(params);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Runs on each show, so work done in initUI, such as adding listeners or views, repeats
        // every time the dialog reappears.
        initUI();
    }

    public int gravity() { //默认居中
        return Gravity.CENTER;
    }

    public int x() {
        return 0;
    }

    public int y() {
        return 0;
    }

    public int height() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int width() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public boolean isShowShadow() {
        return true;
    }

    @Override
    public void initUI() {}

    @Override
    public void startActivity(Class clazz) {
        // Delegates to the owning activity.
        activity.startActivity(clazz);
    }
}
