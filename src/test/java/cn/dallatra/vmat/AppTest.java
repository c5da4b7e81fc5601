/*
 * Base for the Robolectric tests. Before each test it nulls cached static fields and clears the
 * screen list so nothing carries over between tests, starts a BackendStub whose clock follows
 * looper uptime, and presets the first-run flag. Subclasses call signIn to seed the stored token,
 * user and dictionaries. They then drive screens with click and waitFor, which alternate idling
 * the main looper with short real sleeps while responses arrive asynchronously.
 */
package cn.dallatra.vmat;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.dallatra.vmat.manager.DictManager;
import cn.dallatra.vmat.manager.ViewManager;
import cn.dallatra.vmat.network.ApiFacory;
import cn.dallatra.vmat.stub.BackendStub;
import cn.dallatra.vmat.utils.GsonUtils;
import cn.dallatra.vmat.utils.SharedPreUtils;
import cn.dallatra.vmat.utils.ToastUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Runs each test against a fresh backend stand-in on loopback, with the app's static state reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * A new stub per test; stopBackendWhenIdle stops it mid-test so that later requests fail.
     */
    protected BackendStub stub;

    @Before
    public void startBackend() throws Exception {
        // Each pair is a class and the name of one of its static fields; statics survive between
        // tests in one JVM, so nulling them keeps values from the previous test out of this one.
        for (Object[] f : new Object[][]{{ApiFacory.class, "apiService"}, {SharedPreUtils.class, "sharedPreferences"},
                {DictManager.class, "list"}, {ToastUtils.class, "mToast"}}) {
            staticField((Class<?>) f[0], (String) f[1]).set(null, null);
        }
        ((List<?>) staticField(ViewManager.class, "activities").get(null)).clear();
        // the stand-in's clock follows the looper's, so idleFor moves the device's time too
        long base = System.currentTimeMillis() - SystemClock.uptimeMillis();
        // With a wall clock of 1,000,000 ms and an uptime of 100 ms, base is 999,900, and after
        // idleFor of 5 s the stub reads 1,005,000.
        stub = new BackendStub(0, () -> base + SystemClock.uptimeMillis());
        // Set after the fields above are cleared and before any request, so every call in this
        // test goes to the new port.
        System.setProperty("vmat.baseUrl", stub.baseUrl());
        SharedPreUtils.putBoolean(Global.SP_FIRST, false);
    }

    @After
    public void stopBackend() {
        stub.stop();
    }

    /**
     * getDeclaredField finds private fields declared by exactly this class, not inherited ones,
     * and setAccessible lets get and set reach them.
     */
    private static Field staticField(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Stores what a sign-in through the login screen stores. */
    protected void signIn(String username, String password) {
        Map<String, Object> body = new HashMap<>();
        body.put("username", username);
        body.put("password", password);
        // Calls block on the test thread in order; the token is stored before the next two calls,
        // and ConfigTest's storedBinding later sends this same token as its authorization header.
        SharedPreUtils.putString(Global.SP_TOKEN, ApiFacory.create().login(body).toBlocking().first().token);
        // User and dictionaries are stored as Gson JSON strings under their keys.
        SharedPreUtils.putString(Global.SP_USER, GsonUtils.objectToJson(ApiFacory.create().user().toBlocking().first()));
        SharedPreUtils.putString(Global.SP_DICT, GsonUtils.objectToJson(ApiFacory.create().dicts().toBlocking().first()));
    }

    /** Runs the main looper until the condition holds, while responses come in from the stand-in. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The ten-second limit is wall time, not looper time, because responses arrive in real
        // time; fail throws, so the loop never runs past the deadline.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before checking lets a condition already met by queued work return without
            // any sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // A short real sleep gives network responses time to arrive between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    protected static void click(View view) {
        // performClick runs the listener synchronously, and the idle then runs anything the
        // listener posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // A null latest toast yields null, so equality checks against an expected text simply
        // fail.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    /** Stops the stand-in once the request under way has closed its loading dialog. */
    protected void stopBackendWhenIdle() {
        // Lets the request already in flight finish against the live stub, so only later requests
        // meet the stopped one; if no dialog was ever shown, the wait ends at once.
        waitFor("the request under way", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        stub.stop();
    }

    /** Waits until a request that the stopped stand-in can't answer has toasted and closed the loading dialog. */
    protected static void waitForFailure() {
        // The expected text is the one ErrorTest expects for a generic IOException.
        waitFor("the failure", () -> "请求失败".equals(toast()) && !ShadowDialog.getLatestDialog().isShowing());
    }

    protected static Intent nextStarted() {
        // Each call takes the next intent off the started-activity queue, so an intent is seen
        // only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static Intent waitForStart(Class<?> screen) {
        // A one-element array lets the lambda record a match; intents for other screens are
        // consumed and dropped, so an earlier start does not block the wait.
        Intent[] started = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            Intent next = nextStarted();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }
}
