/*
 * Looks up code names and code lists in a dictionary stored as JSON in shared preferences. The
 * JSON is parsed on first use and the result is kept in a static field for every later call. After
 * that first parse, changes written to the stored JSON are not seen here.
 */
package cn.dallatra.vmat.manager;

import android.text.TextUtils;

import cn.dallatra.vmat.Global;
import cn.dallatra.vmat.model.CodeModel;
import cn.dallatra.vmat.model.DictModel;
import cn.dallatra.vmat.utils.GsonUtils;
import cn.dallatra.vmat.utils.SharedPreUtils;

import java.util.List;

public class DictManager {

    private static List<DictModel> list;

    private static List<DictModel> getList() {
        if (list == null) {
            String json = SharedPreUtils.getString(Global.SP_DICT);
            list = GsonUtils.jsonToList(json, DictModel.class);
        }
        return list;
    }

    /**
     * Searches every type's codes in order and returns the first matching name, so a value present
     * under two types resolves to the earlier type. Returns an empty string when nothing matches.
     */
    public static String getCodeName(String value) {
        List<DictModel> list = getList();
        for (DictModel dictModel : list) {
            for (CodeModel codeModel : dictModel.codes) {
                if (TextUtils.equals(codeModel.value, value)) {
                    return codeModel.name;
                }
            }
        }
        return "";
    }

    /**
     * Returns the cached list object itself, or null when no type matches.
     */
    public static List<CodeModel> getCodes(String typeCode) {
        List<DictModel> list = getList();
        for (DictModel dictModel : list) {
            if (TextUtils.equals(dictModel.typeCode, typeCode)) {
                return dictModel.codes;
            }
        }
        return null;
    }
}
