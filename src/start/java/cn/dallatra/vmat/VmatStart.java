/*
 * Runs as a JUnit method only so Robolectric can build the app; it asserts nothing and just
 * reports what the launcher screen shows. It reads the launch intent from the package manager and
 * builds that activity through setup. It then idles the main looper and walks the decor view, plus
 * any dialog still showing, collecting visible texts into one StringBuilder.
 */
package cn.dallatra.vmat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dallatra.vmat.stub.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, not a test: starts the backend stand-in (stubs/) on a free loopback port, points the
 * vmat.baseUrl setting at it, launches the manifest's MAIN/LAUNCHER activity under Robolectric with
 * VmatApp as the application, and prints the screen that opened and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class VmatStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and the wall clock is the stub's time source,
        // unlike AppTest, which ties it to looper time.
        BackendStub stub = new BackendStub(0, System::currentTimeMillis);
        // Set before any screen is built, so requests made during setup already reach the stub.
        System.setProperty("vmat.baseUrl", stub.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The unchecked cast is why the method suppresses warnings; if the manifest names no
        // launcher activity, launch is null and this line throws.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        // Runs work posted during setup, such as request callbacks and dialogs, before the screen
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder("\nApplication: " + app.getClass().getName() + ", backend: " + stub.baseUrl());
        out.append("\nScreen: ").append(activity.getClass().getName());
        texts(activity.getWindow().getDecorView(), out);
        // Only the most recent dialog is reported, and only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("\nDialog: ").append(dialog.getClass().getName());
            texts(dialog.getWindow().getDecorView(), out);
        }
        System.out.println(out.append('\n'));
        stub.stop();
    }

    /**
     * Depth-first walk in child order: a hidden view prunes its whole subtree, and any TextView,
     * including subclasses such as EditText, is a leaf. An empty TextView with a hint prints the
     * hint in brackets, so an empty field hinted "name" gives [name].
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            if (shown.isEmpty() && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (!shown.isEmpty()) {
                out.append("\n  ").append(shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
