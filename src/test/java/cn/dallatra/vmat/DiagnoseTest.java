/*
 * Opens DiagnoseActivity for id 1 with a diagnose type and checks the header and the day-tab strip
 * starting today. It also covers the records list with its per-channel rows, paging on scroll,
 * switching to another day and a failed load that must clear the refresh indicator.
 */
package cn.dallatra.vmat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dallatra.vmat.ui.home.DiagnoseActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DiagnoseTest extends AppTest {

    @Test
    public void showsEachDaysRecordsWithTheirChannels() {
        signIn("engineer", "vmat123");
        // The extras match those HomeTest sees when a bound row is clicked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiagnoseActivity.class)
                .putExtra("id", 1).putExtra("diagnoseType", "110401");
        DiagnoseActivity screen = Robolectric.buildActivity(DiagnoseActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        assertEquals("巡检诊断", text(root, R.id.tvDiagnoseType));
        // getCreatedFromResId shows which mipmap the ImageView was given.
        assertEquals(R.mipmap.home_icon_xc_white,
                shadowOf(((ImageView) screen.findViewById(R.id.ivDiagnoseType)).getDrawable()).getCreatedFromResId());

        Calendar today = Calendar.getInstance();
        RecyclerView tabs = screen.findViewById(R.id.tabs);
        RecyclerView records = screen.findViewById(R.id.recyclerView);
        // Five records make today's first page, and the child count check also waits for layout.
        waitFor("today's first page", () -> records.getAdapter().getItemCount() == 5 && records.getChildCount() > 0);
        // Expects 29 tabs, with today's date in the first.
        assertEquals(29, tabs.getAdapter().getItemCount());
        assertEquals(String.valueOf(today.get(Calendar.DATE)), text(tabs.getChildAt(0), R.id.tvDay));
        // Calendar months start at 0, hence the +1, so March shows as 3.
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月", text(root, R.id.tvDate));

        String day = new SimpleDateFormat("yyyy-MM-dd").format(today.getTime());
        // The expected date comes from the device's calendar, the same day the stub's clock
        // reports.
        assertEquals(day + " 13:00:00", text(records.getChildAt(0), R.id.tvTime));
        RecyclerView channels = records.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals(4, channels.getAdapter().getItemCount());
        assertEquals("Ch1", text(channels.getChildAt(0), R.id.tvChannel));
        assertEquals("2.750", text(channels.getChildAt(0), R.id.tvVrms));
        assertEquals("0.800", text(channels.getChildAt(0), R.id.tvGerm));
        // Channels 1 and 3 must differ in level colour, compared as exact ARGB values.
        assertEquals(0xFF008000, ((ColorDrawable) channels.getChildAt(0).findViewById(R.id.vVrms).getBackground()).getColor());
        assertEquals(0xFFFFA500, ((ColorDrawable) channels.getChildAt(2).findViewById(R.id.vVrms).getBackground()).getColor());

        // Scrolling to the last of five rows and running two seconds of looper time loads the next
        // page, which adds one record.
        records.smoothScrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("today's second page", () -> records.getAdapter().getItemCount() == 6);

        // The second tab is yesterday, and its two records replace today's.
        click(tabs.getChildAt(1));
        waitFor("yesterday's records", () -> records.getAdapter().getItemCount() == 2);
        today.add(Calendar.DATE, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(today.getTime()) + " 15:30:00",
                text(records.getChildAt(0), R.id.tvTime));

        // With the stub stopped, switching to the third tab fails, and the refresh indicator must
        // still turn off.
        stopBackendWhenIdle();
        SwipeRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        refresh.setRefreshing(true);
        click(tabs.getChildAt(2));
        waitForFailure();
        assertFalse(refresh.isRefreshing());
    }
}
