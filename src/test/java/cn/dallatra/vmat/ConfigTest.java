/*
 * Drives the four-page ConfigActivity wizard inside its view pager. Step 1 picks a compressor,
 * step 2 a device, and step 3 fills a sampling form whose submit stores a binding on the stub;
 * step 4 then counts finished samples as polls come in. Each test signs in, builds the wizard with
 * id 1 and reaches each page through the wizard's step fields, and toStep3 takes a quick path
 * through the first two steps. Checks read rendered rows, spinner contents and toasts, and the
 * stored binding is read back from the stub over plain HTTP.
 */
package cn.dallatra.vmat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dallatra.vmat.ui.config.ConfigActivity;
import cn.dallatra.vmat.utils.SharedPreUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ConfigTest extends AppTest {

    private ConfigActivity wizard;

    /**
     * The array is rebuilt on every call because fragment views stay null until the pager creates
     * them; index 0 is step 1, so step(2) is the sampling form.
     */
    private View step(int index) {
        return new View[]{wizard.step1Fragment.getView(), wizard.step2Fragment.getView(),
                wizard.step3Fragment.getView(), wizard.step4Fragment.getView()}[index];
    }

    /**
     * Steps 1 and 2 each use this id for their list.
     */
    private RecyclerView list(int step) {
        return step(step).findViewById(R.id.recyclerView);
    }

    private void openWizard() {
        signIn("engineer", "vmat123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfigActivity.class).putExtra("id", 1);
        wizard = Robolectric.buildActivity(ConfigActivity.class, intent).setup().get();
        // Waits for the ten compressors of the first page before any test touches step 1.
        waitFor("step 1's compressors", () -> step(0) != null && list(0).getAdapter().getItemCount() == 10);
    }

    /** Picks compressor and device rows and waits for step 3's locations. */
    private void toStep3(int compressorRow, int deviceRow) {
        // Rows are picked by child position, so each row index must be a laid-out child of the
        // current list.
        click(list(0).getChildAt(compressorRow));
        click(step(0).findViewById(R.id.toolbar_right));
        // The adapter is checked for null first, because step 2's list may not have one yet when
        // the page appears.
        waitFor("step 2's devices", () -> list(1).getAdapter() != null && list(1).getAdapter().getItemCount() == 4);
        click(list(1).getChildAt(deviceRow));
        click(step(1).findViewById(R.id.toolbar_right));
        // Step 3 counts as loaded once the fourth location spinner holds six entries.
        waitFor("step 3's locations", () -> ((Spinner) step(2).findViewById(R.id.spLocation4)).getCount() == 6);
    }

    /**
     * Reads the stub directly, outside the app, with the signed-in token, and takes the binding of
     * the first compressor in the first record the filter returns.
     */
    private JsonObject storedBinding(String serialNo) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(stub.baseUrl()
                + "equipments/listByPageWithFilter?serialNo=" + serialNo).openConnection();
        connection.setRequestProperty("authorization", SharedPreUtils.getString(Global.SP_TOKEN));
        JsonObject page = new JsonParser().parse(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        return page.getAsJsonArray("records").get(0).getAsJsonObject().getAsJsonArray("compressors").get(0)
                .getAsJsonObject().getAsJsonObject("binding");
    }

    @Test
    public void bindsTheChosenDeviceAndFollowsTheDiagnosisToItsEnd() throws IOException {
        openWizard();
        // Next with nothing picked only toasts and stays on step 1.
        click(step(0).findViewById(R.id.toolbar_right));
        assertEquals("请选择一个压缩机", toast());

        ((EditText) step(0).findViewById(R.id.etSerialNo)).setText("1002");
        // Searching 1002 narrows the list to one compressor, which the binding later shows as
        // SC-1002.
        click(step(0).findViewById(R.id.tvSearch));
        waitFor("the search", () -> list(0).getAdapter().getItemCount() == 1);
        click(list(0).getChildAt(0));
        // The tick icon confirms the selection before the test moves on.
        assertEquals(View.VISIBLE, list(0).getChildAt(0).findViewById(R.id.ivSelect).getVisibility());
        click(step(0).findViewById(R.id.toolbar_right));
        // Page index 1 is step 2.
        assertEquals(1, wizard.viewPager.getCurrentItem());

        waitFor("step 2's devices", () -> list(1).getAdapter().getItemCount() == 4);
        assertEquals("无线振动采集器", text(list(1).getChildAt(0), R.id.tvType));
        assertEquals("使用中", text(list(1).getChildAt(0), R.id.tvState));
        // Next with no device toasts; back then returns to page 0, and the test waits for the four
        // devices again before picking row 1.
        click(step(1).findViewById(R.id.toolbar_right));
        assertEquals("请选择一个设备", toast());
        click(step(1).findViewById(R.id.toolbar_back));
        assertEquals(0, wizard.viewPager.getCurrentItem());
        click(step(0).findViewById(R.id.toolbar_right));
        waitFor("step 2's devices", () -> list(1).getAdapter().getItemCount() == 4);
        click(list(1).getChildAt(1));
        click(step(1).findViewById(R.id.toolbar_right));
        assertEquals(2, wizard.viewPager.getCurrentItem());

        View form = step(2);
        waitFor("step 3's locations", () -> ((Spinner) form.findViewById(R.id.spLocation4)).getCount() == 6);
        // Location 2 starts preset before the user touches the form.
        assertEquals("齿轮箱输入端", ((Spinner) form.findViewById(R.id.spLocation2)).getSelectedItem());
        assertEquals(View.VISIBLE, form.findViewById(R.id.llSamplingTimes).getVisibility());
        // The two radio buttons switch the sampling-times block off and back on.
        click(form.findViewById(R.id.rbCq));
        assertEquals(View.GONE, form.findViewById(R.id.llSamplingTimes).getVisibility());
        click(form.findViewById(R.id.rbXc));
        assertEquals(View.VISIBLE, form.findViewById(R.id.llSamplingTimes).getVisibility());
        // Submit checks its fields in order, sampling times first and then the interval, with a
        // separate toast for each.
        click(form.findViewById(R.id.toolbar_right));
        assertEquals("请输入采集次数", toast());
        ((EditText) form.findViewById(R.id.etSamplingTimes)).setText("2");
        click(form.findViewById(R.id.toolbar_right));
        assertEquals("请输入间隔时间", toast());
        ((Spinner) form.findViewById(R.id.spSamplingFrequency)).setSelection(1);
        ((EditText) form.findViewById(R.id.etSamplingInterval)).setText("5");
        // With times 2, frequency position 1 and interval 5 the form is complete, and step 4
        // appears only after the stub answers.
        click(form.findViewById(R.id.toolbar_right));
        waitFor("step 4", () -> wizard.viewPager.getCurrentItem() == 3);

        // Each value below is what the stub stored from the form: times 2, interval 5, frequency
        // and length as the form held them after setSelection(1), and the four location ids
        // chosen.
        JsonObject binding = storedBinding("SC-1002");
        assertEquals("VD-1002", binding.getAsJsonObject("device").get("serialNo").getAsString());
        assertEquals("110401", binding.get("diagnoseType").getAsString());
        assertEquals(2, binding.get("samplingTimes").getAsInt());
        assertEquals(5, binding.get("samplingInterval").getAsInt());
        assertEquals(12800, binding.get("samplingFrequency").getAsInt());
        assertEquals(16384, binding.get("samplingLength").getAsInt());
        assertEquals(11, binding.get("measurementLocationId1").getAsInt());
        assertEquals(22, binding.get("measurementLocationId2").getAsInt());
        assertEquals(23, binding.get("measurementLocationId3").getAsInt());
        assertEquals(14, binding.get("measurementLocationId4").getAsInt());

        View progress = step(3);
        // The first poll reports 0 of 2; each later poll needs five seconds of looper time, which
        // also moves the stub's clock.
        waitFor("the first poll", () -> text(progress, R.id.tvTimes).equals("0/2"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor("the second poll", () -> text(progress, R.id.tvTimes).equals("1/2"));
        // At 1 of 2 the progress bar is expected to be 50 px wide.
        assertEquals(50, progress.findViewById(R.id.progress).getLayoutParams().width);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor("the end", () -> text(progress, R.id.tvTimes).equals("2/2"));
        // After 2/2 a dialog reports the end, and confirming it finishes the wizard.
        Dialog end = ShadowDialog.getLatestDialog();
        assertEquals("诊断已结束", text(end.getWindow().getDecorView(), R.id.tvMessage));
        click(end.findViewById(R.id.tvConfirm));
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void backStopsPollingAndTheLongTermTypeShowsItsNote() {
        openWizard();
        // First compressor and first device.
        toStep3(0, 0);
        View form = step(2);
        ((EditText) form.findViewById(R.id.etSamplingTimes)).setText("3");
        ((EditText) form.findViewById(R.id.etSamplingInterval)).setText("5");
        click(form.findViewById(R.id.toolbar_right));
        View progress = step(3);
        waitFor("the first poll", () -> text(progress, R.id.tvTimes).equals("0/3"));
        // Leaving step 4 must stop polling: 15 s of looper time, three intervals, still leaves the
        // count at 0/3.
        click(progress.findViewById(R.id.toolbar_back));
        assertEquals(2, wizard.viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // A condition that is already true costs one extra idle, so any late response is handled
        // before the check.
        waitFor("no poll", () -> true);
        assertEquals("0/3", text(progress, R.id.tvTimes));

        // Resubmitting with the other type reaches step 4 with its note shown and the sampling
        // block hidden, and its next button finishes the wizard.
        click(form.findViewById(R.id.rbCq));
        click(form.findViewById(R.id.toolbar_right));
        waitFor("step 4", () -> wizard.viewPager.getCurrentItem() == 3);
        assertEquals(View.VISIBLE, progress.findViewById(R.id.tvCq).getVisibility());
        assertEquals(View.GONE, progress.findViewById(R.id.llXc).getVisibility());
        click(progress.findViewById(R.id.tvNext));
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void shortDefaultListAndFailedRequestsLeaveEachStepUsable() {
        openWizard();
        toStep3(2, 0); // SC-1003: the defaults of its type name two locations
        View form = step(2);
        // Location 3 falls back to position 0 once the type's defaults run out.
        assertEquals("主机驱动端", ((Spinner) form.findViewById(R.id.spLocation2)).getSelectedItem());
        assertEquals(0, ((Spinner) form.findViewById(R.id.spLocation3)).getSelectedItemPosition());

        // The stub stops only after step 3's load has finished, so every request after this line
        // fails.
        stopBackendWhenIdle();
        ((EditText) form.findViewById(R.id.etSamplingTimes)).setText("3");
        ((EditText) form.findViewById(R.id.etSamplingInterval)).setText("5");
        click(form.findViewById(R.id.toolbar_right));
        waitForFailure();
        assertEquals(2, wizard.viewPager.getCurrentItem());
        // Walks back from step 3 to 2 and then from 2 to 1; on each page a failed search must
        // still turn off a refresh indicator that was on.
        for (int step = 1; step >= 0; step--) {
            click(step(step + 1).findViewById(R.id.toolbar_back));
            SwipeRefreshLayout refresh = step(step).findViewById(R.id.refreshLayout);
            refresh.setRefreshing(true);
            click(step(step).findViewById(R.id.tvSearch));
            waitForFailure();
            assertFalse(refresh.isRefreshing());
        }
    }

    @Test
    public void backOnTheFirstStepClosesTheWizard() {
        openWizard();
        // Back on step 1 finishes the activity instead of changing page.
        click(step(0).findViewById(R.id.toolbar_back));
        assertTrue(wizard.isFinishing());
    }
}
