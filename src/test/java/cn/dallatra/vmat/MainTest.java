package cn.dallatra.vmat;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.dallatra.vmat.base.BaseActivity;
import cn.dallatra.vmat.ui.MainActivity;
import cn.dallatra.vmat.ui.home.HomeFragment;
import cn.dallatra.vmat.ui.login.LoginActivity;
import cn.dallatra.vmat.ui.user.CollectActivity;
import cn.dallatra.vmat.ui.user.HistoryActivity;
import cn.dallatra.vmat.ui.user.MineFragment;
import cn.dallatra.vmat.ui.user.SettingActivity;
import cn.dallatra.vmat.utils.SharedPreUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainTest extends AppTest {

    private Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void bottomNavigationSwitchesHomeAndMine() {
        signIn("engineer", "vmat123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.nav);
        assertEquals(R.id.nav_home, nav.getSelectedItemId());
        assertTrue(shown(main) instanceof HomeFragment);

        nav.setSelectedItemId(R.id.nav_mine);
        assertTrue(shown(main) instanceof MineFragment);
        nav.setSelectedItemId(R.id.nav_home);
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void mineShowsUserAndExitClearsTheStoreAndOpensLogin() {
        signIn("engineer", "vmat123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav)).setSelectedItemId(R.id.nav_mine);
        View mine = shown(main).getView();
        assertEquals("engineer", text(mine, R.id.tvName));
        assertEquals("现场工程师", text(mine, R.id.tvDepartment));
        waitFor("the default picture", () -> ((ImageView) mine.findViewById(R.id.ivHead)).getDrawable() != null);

        click(mine.findViewById(R.id.llSetting));
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(mine.findViewById(R.id.llExit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认退出吗？", text(dialog.getWindow().getDecorView(), R.id.tvMessage));
        click(dialog.findViewById(R.id.tvCancel));
        assertFalse(main.isFinishing());

        click(mine.findViewById(R.id.llExit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertTrue(main.isFinishing());
        assertFalse(SharedPreUtils.contains(Global.SP_TOKEN));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void settingsShowVersionPolicyLinkAndAccountNotice() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("V1.0.0", text(settings.getWindow().getDecorView(), R.id.tvVersion));

        click(settings.findViewById(R.id.llLink));
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://app.example/policy.html", link.getDataString());

        click(settings.findViewById(R.id.llLogout));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(text(notice.getWindow().getDecorView(), R.id.tvMessage).startsWith("注意:公司员工可使用OA账号"));
        assertEquals("我已知晓", text(notice.getWindow().getDecorView(), R.id.tvConfirm));
        assertEquals(View.GONE, notice.findViewById(R.id.tvCancel).getVisibility());
        click(notice.findViewById(R.id.tvConfirm));
        assertFalse(notice.isShowing());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void collectAndHistoryOpenWithTheirLayouts() {
        for (Class<? extends BaseActivity> screen : new Class[]{CollectActivity.class, HistoryActivity.class}) {
            BaseActivity activity = Robolectric.buildActivity(screen).setup().get();
            assertNotNull(activity.findViewById(R.id.toolbar_title));
            click(activity.findViewById(R.id.toolbar_back));
            assertTrue(activity.isFinishing());
        }
    }
}
