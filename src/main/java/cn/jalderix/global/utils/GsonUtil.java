/*
 * Parses JSON text with one shared Gson instance, either into a generic type captured by a
 * TypeToken or into a plain class. Each pair of methods makes the same call.
 */
package cn.jalderix.global.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GsonUtil {
    /**
     * Gson instances are safe to share across threads, so one static instance serves all callers.
     */
    private static final Gson gson = new Gson();

    public static <T> T json2ArrayRaw(String json, TypeToken<T> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }

    public static <T> T json2Array(String json, TypeToken<T> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }

    public static <T> T jsonRawBean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T json2Bean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
