package cn.dallatra.vmat;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import cn.dallatra.vmat.common.FirstDialog;
import cn.dallatra.vmat.ui.MainActivity;
import cn.dallatra.vmat.ui.login.LoginActivity;
import cn.dallatra.vmat.utils.SharedPreUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppTest {

    @Test
    public void firstRunNoticeLinksConfirmsAndCancels() {
        SharedPreUtils.clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FirstDialog dialog = (FirstDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.tvLink));
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://policy.example/policy.html", link.getDataString());
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.tvConfirm));
        assertFalse(dialog.isShowing());
        assertFalse(SharedPreUtils.getBoolean(Global.SP_FIRST, true));
        assertFalse(login.isFinishing());

        SharedPreUtils.clear();
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        assertTrue(second.isFinishing());
        assertTrue(SharedPreUtils.getBoolean(Global.SP_FIRST, true));
    }

    @Test
    public void signInStoresTokenDictionaryAndUserThenOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText user = login.findViewById(R.id.etUser);
        EditText password = login.findViewById(R.id.etPassword);

        click(login.findViewById(R.id.tvLogin));
        assertEquals("请输入用户名", toast());
        user.setText("engineer");
        password.setText("   ");
        click(login.findViewById(R.id.tvLogin));
        assertEquals("请输入密码", toast());

        password.setText("vmat123");
        click(login.findViewById(R.id.tvLogin));
        waitForStart(MainActivity.class);
        assertTrue(login.isFinishing());
        assertFalse(SharedPreUtils.getString(Global.SP_TOKEN).isEmpty());
        assertTrue(SharedPreUtils.getString(Global.SP_DICT).contains("巡检诊断"));
        assertTrue(SharedPreUtils.getString(Global.SP_USER).contains("\"username\":\"engineer\""));
    }

    @Test
    public void refusedSignInToastsTheServersText() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUser)).setText("engineer");
        ((EditText) login.findViewById(R.id.etPassword)).setText("wrong");
        click(login.findViewById(R.id.tvLogin));
        waitFor("the refusal", () -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertTrue(SharedPreUtils.getString(Global.SP_TOKEN).isEmpty());
    }

    @Test
    public void storedTokenSignsInAutomatically() {
        signIn("engineer", "vmat123");
        SharedPreUtils.remove(Global.SP_USER);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForStart(MainActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(SharedPreUtils.getString(Global.SP_USER).contains("engineer"));
    }

    @Test
    public void failedProfileRequestClosesTheLoading() {
        signIn("engineer", "vmat123");
        stopBackendWhenIdle();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForFailure();
        assertFalse(login.isFinishing());
    }
}
