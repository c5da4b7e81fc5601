/*
 * Tests MainActivity's compressor list for a signed-in user. It covers the site spinner, the first
 * page of ten rows and a second page on scroll, and how bound and unbound rows differ. It also
 * covers serial search, the empty view, a failed load that must close the refresh indicator, and
 * the add buttons, which open the wizard for the chosen site or toast when the user has none.
 */
package cn.dallatra.vmat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dallatra.vmat.ui.MainActivity;
import cn.dallatra.vmat.ui.config.ConfigActivity;
import cn.dallatra.vmat.ui.home.DiagnoseActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class HomeTest extends AppTest {

    /**
     * Both fields are set by openHome and used by every test and helper after it.
     */
    private MainActivity main;
    private RecyclerView list;

    private void openHome(String username, String password) {
        signIn(username, password);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.recyclerView);
    }

    /**
     * Searches only laid-out children, matching the serial followed by a dash, so SC-1001 does not
     * match a row for SC-10010.
     */
    private View row(String serialNo) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text(row, R.id.tvNo).startsWith(serialNo + "-")) {
                return row;
            }
        }
        throw new AssertionError(serialNo + " not listed");
    }

    /**
     * Reads one ARGB int whether the background is a GradientDrawable, as VmatCircle sets, or a
     * ColorDrawable.
     */
    private static int colour(View view) {
        return view.getBackground() instanceof GradientDrawable
                ? ((GradientDrawable) view.getBackground()).getColor().getDefaultColor()
                : ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * The h1000dp qualifier gives a tall screen, so enough of the ten rows are laid out for row()
     * to find each serial used here.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void listsTheSitesCompressorsWithTheirBindingsAndPages() {
        openHome("engineer", "vmat123");
        Spinner sites = main.findViewById(R.id.spSite);
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        // This user has two sites.
        assertEquals(2, sites.getCount());
        assertEquals("上海一厂", sites.getItemAtPosition(0));

        View bound = row("SC-1001");
        // A bound row shows its centre block and hides the last-report block.
        assertEquals(View.VISIBLE, bound.findViewById(R.id.llCenter).getVisibility());
        assertEquals(View.GONE, bound.findViewById(R.id.llLast).getVisibility());
        assertEquals("巡检诊断", text(bound, R.id.tvDiagnoseType));
        assertEquals("VD-1001", text(bound, R.id.tvDeviceNo));
        assertEquals(0xFF008000, colour(bound.findViewById(R.id.rightCircle)));
        assertEquals(0xFFFF0000, colour(row("SC-1004").findViewById(R.id.rightCircle)));

        View unbound = row("SC-1002");
        // The unbound row's centre block is INVISIBLE, so it still takes space, while its
        // last-report block is shown.
        assertEquals(View.INVISIBLE, unbound.findViewById(R.id.llCenter).getVisibility());
        assertEquals(View.VISIBLE, unbound.findViewById(R.id.llLast).getVisibility());
        assertEquals("监测结束", text(unbound, R.id.tvDiagnoseType2));
        assertEquals(R.mipmap.home_icon_cq_grey,
                shadowOf(((ImageView) unbound.findViewById(R.id.ivDiagnoseType2)).getDrawable()).getCreatedFromResId());
        assertTrue(text(unbound, R.id.tvLastReportTimestamp2).endsWith("10:15:00"));
        assertEquals(0xFFFF0000, colour(unbound.findViewById(R.id.leftCircle)));
        assertEquals(0xFFC0C0C0, colour(row("SC-1005").findViewById(R.id.leftCircle)));

        // Clicking a bound row starts DiagnoseActivity with the compressor's id and diagnose type.
        click(bound);
        Intent diagnose = nextStarted();
        assertEquals(DiagnoseActivity.class.getName(), diagnose.getComponent().getClassName());
        assertEquals(1, diagnose.getIntExtra("id", 0));
        assertEquals("110401", diagnose.getStringExtra("diagnoseType"));

        // Scrolling to the last of ten rows and running two seconds of looper time loads a second
        // page of two more.
        list.smoothScrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void searchesBySerialAndShowsTheEmptyView() {
        openHome("engineer", "vmat123");
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);

        ((EditText) main.findViewById(R.id.etSerialNo)).setText(" SC-1003 ");
        // The spaces around the serial still give the single match.
        click(main.findViewById(R.id.tvSearch));
        waitFor("the search", () -> list.getAdapter().getItemCount() == 1);

        ((EditText) main.findViewById(R.id.etSerialNo)).setText("");
        ((Spinner) main.findViewById(R.id.spSite)).setSelection(1);
        // Picking the second site with an empty serial reloads without any click, and with no rows
        // the empty view replaces the list.
        waitFor("the empty view", () -> main.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void failedPageClosesTheLoadingAndTheRefresh() {
        openHome("engineer", "vmat123");
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        stopBackendWhenIdle();
        SwipeRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        refresh.setRefreshing(true);
        // With the stub stopped, the search fails, and both the loading dialog and the refresh
        // indicator must close.
        click(main.findViewById(R.id.tvSearch));
        waitForFailure();
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void addOpensTheWizardForTheChosenSite() {
        openHome("engineer", "vmat123");
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10);
        // The toolbar's add button starts the wizard with the chosen site's id 1.
        click(main.findViewById(R.id.toolbar_right));
        Intent wizard = nextStarted();
        assertEquals(ConfigActivity.class.getName(), wizard.getComponent().getClassName());
        assertEquals(1, wizard.getIntExtra("id", 0));
    }

    @Test
    public void addWithoutASiteToasts() {
        openHome("visitor", "visit123");
        // This user has no site, yet the list still loads ten compressors.
        waitFor("every site's compressors", () -> list.getAdapter().getItemCount() == 10);
        assertEquals(0, ((Spinner) main.findViewById(R.id.spSite)).getCount());
        // The add icon only toasts and starts nothing.
        click(main.findViewById(R.id.ivAdd));
        assertEquals("请先选择站点", toast());
        assertNull(nextStarted());
    }
}
