/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.system.service.status;

import com.google.gson.Gson;

/**
 * JSON form of the retailer beans.
 */
public class BeanGsonUtil {

    private static final Gson GSON = new Gson();

    private BeanGsonUtil() {
    }

    public static String toJson(Object bean) {
        return GSON.toJson(bean);
    }

    public static <T> T fromJson(String json, Class<T> clz) {
        return GSON.fromJson(json, clz);
    }
}
