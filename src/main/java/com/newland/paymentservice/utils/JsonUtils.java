package com.newland.paymentservice.utils;

import com.google.gson.Gson;

/**
 * JSON of the kernel callbacks, through one shared Gson, whose type adapters are built once per
 * class (which is what the JNI start-up warms up).
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String beanToJson(Object bean) {
        return GSON.toJson(bean);
    }

    /**
     * @throws com.google.gson.JsonSyntaxException if the text is not JSON of that shape.
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Logs the JSON with the bean's class name, then converts it.
     */
    public static <T> T jsonToBeanAndLog(String json, Class<T> clazz) {
        XLog.d(clazz.getSimpleName() + " json:" + json);
        return jsonToBean(json, clazz);
    }
}
