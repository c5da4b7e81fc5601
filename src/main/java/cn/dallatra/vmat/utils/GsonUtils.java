/*
 * Wraps one shared Gson instance for JSON conversion, printing and absorbing exceptions instead of
 * throwing.
 */
package cn.dallatra.vmat.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * Two objects count as equal when their JSON strings match, so only fields Gson serializes are
     * compared.
     */
    public static boolean equals(Object object1, Object object2) {
        return objectToJson(object1).equals(objectToJson(object2));
    }

    /**
     * Copies by serializing and parsing again, so the result shares no references with the source.
     */
    public static <T> T copyObject(Object object, Class<T> tClass) {
        return jsonToObject(objectToJson(object), tClass);
    }

    /**
     * On a serialization exception the empty initial value is returned.
     */
    public static String objectToJson(Object object) {
        String result = "";
        try {
            result = gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static <T> T jsonToObject(String json, Class<T> tClass) {
        try {
            return gson.fromJson(json, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Intended for a full generic Type; the result is cast unchecked to the caller's T, and parse
     * failure yields null.
     */
    public static <T> T jsonToList(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Never returns null: a non-array input gives an empty list, and a failing element keeps the
     * elements parsed before it.
     */
    public static <T> List<T> jsonToList(String json, Class<T> tClass) {
        List<T> list = new ArrayList<>();
        try {
            JsonParser parser = new JsonParser();
            JsonArray jsonArray = parser.parse(json).getAsJsonArray();
            for (JsonElement jsonObject : jsonArray)
                list.add(gson.fromJson(jsonObject, tClass));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
