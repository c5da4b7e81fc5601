package cn.dallatra.vmat;

import static org.junit.Assert.*;

import android.widget.FrameLayout;

import cn.dallatra.vmat.base.BaseHolder;
import cn.dallatra.vmat.manager.DictManager;
import cn.dallatra.vmat.model.ChannelModel;
import cn.dallatra.vmat.model.CodeModel;
import cn.dallatra.vmat.ui.home.adapter.ChannelAdapter;
import cn.dallatra.vmat.utils.GsonUtils;
import cn.dallatra.vmat.utils.SharedPreUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RulesTest extends AppTest {

    @Test
    public void dictionaryLooksUpNamesAndCodesAcrossTypes() {
        SharedPreUtils.putString(Global.SP_DICT, "[{\"typeCode\":\"diagnoseType\",\"codes\":[{\"value\":\"110401\",\"name\":\"巡检诊断\"}]},"
                + "{\"typeCode\":\"deviceType\",\"codes\":[{\"value\":\"111101\",\"name\":\"无线\"},{\"value\":\"111102\",\"name\":\"有线\"}]}]");
        assertEquals("有线", DictManager.getCodeName("111102"));
        assertEquals("", DictManager.getCodeName("999999"));
        assertEquals("", DictManager.getCodeName(null));
        assertEquals(2, DictManager.getCodes("deviceType").size());
        assertNull(DictManager.getCodes("unknown"));
    }

    @Test
    public void listParsingKeepsWhatWasReadBeforeBadInput() {
        List<CodeModel> partial = GsonUtils.jsonToList("[{\"value\":\"1\"},{\"value\":\"2\"},\"broken\"]", CodeModel.class);
        assertEquals(2, partial.size());
        assertEquals("2", partial.get(1).value);
        assertTrue(GsonUtils.jsonToList("{\"value\":\"1\"}", CodeModel.class).isEmpty());
        assertTrue(GsonUtils.jsonToList((String) null, CodeModel.class).isEmpty());
    }

    @Test
    public void updateDataWithNullEmptiesTheAdapter() {
        ChannelAdapter adapter = new ChannelAdapter(RuntimeEnvironment.getApplication());
        adapter.updateData(new ArrayList<>(Arrays.asList(new ChannelModel(), new ChannelModel())));
        assertEquals(2, adapter.getItemCount());
        adapter.updateData(null);
        assertEquals(0, adapter.getItemCount());
        assertNull(adapter.getItem(0));
    }

    @Test
    public void holderTextIsTrimmedAndNullShowsEmpty() {
        BaseHolder holder = BaseHolder.get(new FrameLayout(RuntimeEnvironment.getApplication()), R.layout.home_adapter_spinner);
        holder.setText(R.id.tvName, " 12 ");
        assertEquals("12", holder.getTextView(R.id.tvName).getText().toString());
        holder.setText(R.id.tvName, null);
        assertEquals("", holder.getTextView(R.id.tvName).getText().toString());
        holder.setText(R.id.tvVrms, "absent");
    }
}
