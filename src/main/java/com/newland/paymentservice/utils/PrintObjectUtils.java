/*
 * Logs every field declared directly on an object's class, sorted by name, using reflection so
 * private fields can be read. It does this only in debug mode. Fields whose names appear in
 * FULL_MATCH_KEY are logged as sensitive instead of showing their value, and byte fields are shown
 * as hex.
 */
package com.newland.paymentservice.utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 打印对象类<br>
 * 该类是利用反射原理打印对象中所有字段以便于调试。
 * <p>
 * 敏感字段将做隐藏处理，匹配成功后，敏感字段的value将被替换为固定字符串，相应命令敏感字段参照 {@link #FULL_MATCH_KEY}。
 * <br>
 */

public class PrintObjectUtils {

    /**
     * 精确匹配key
     */
    private static final String[] FULL_MATCH_KEY = {
            "pan",
            "maskedPAN", "merchantMaskedPAN", "panMasked", "last4DigitsOfPAN", //maskedPAN
            "encipheredPIN",
            "iccRelatedData", "track", "track1", "track2", "track3", "track2Data", "serviceCode",
            "cardholderName",
            "expirationDate",
            "cardVerificationDigits",
            "applicationExpirationDate",
    };

    /**
     * 打印所有字段的名称和值（按字段名排序）<br>
     *
     * @param obj 待打印对象
     */
    public static void printFormat(Object obj) {
        // Returns before any reflection work when debug mode is zero or below.
        if (XLog.getDebugMode() <= 0) {
            return;
        }
        // 传入对象不能是空
        if (obj == null) {
            XLog.d("obj is null...");
            return;
        }
        Class<?> objClass = obj.getClass();
        String objName = objClass.getSimpleName();

        List<Field> fieldLists = new ArrayList<>();
        // getDeclaredFields leaves out inherited fields but includes static ones. So superclass
        // fields are not printed, while static fields of this class are.
        Collections.addAll(fieldLists, objClass.getDeclaredFields());//--返回所有字段包含私有字段
        Collections.sort(fieldLists, new Comparator<Field>() {
            @Override
            public int compare(Field field1, Field field2) {
                return field1.getName().compareTo(field2.getName());
            }
        });

        for (Field field : fieldLists) {
            try {
                // 可能是类的私有字段
                field.setAccessible(true);
                String fieldName = field.getName();

                // 敏感字段不予显示
                if (checkSensitiveField(fieldName)) {
                    XLog.shortD("%s[%s]: sensitive data...",objName,fieldName);
                    continue;
                }
                Object argValue = field.get(obj);
                String value;

                // Type checks are exact. A byte array that is empty or all zeros prints as all
                // 0x00. Only fields declared as Object[] go through Arrays.toString, so a String[]
                // field falls through to toString.
                if (field.getType() == byte[].class) {
                    //全零数组简写显示
                    value = isAllZeroes((byte[]) argValue) ? "all 0x00" : BytesUtils.bytesToHex((byte[]) argValue);
                } else if (field.getType() == byte.class) {
                    value = "0x" + BytesUtils.byteToHex((Byte) argValue);
                } else if (field.getType() == Object[].class) {
                    value = Arrays.toString((Object[]) field.get(obj));
                } else {
                    value = field.get(obj) != null ? field.get(obj).toString() : "NULL";
                }
                XLog.shortD("%s[%s]:%s", objName, fieldName, value);

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Names are trimmed, then matched exactly and case-sensitively, so track2 is hidden but Track2
     * or track2Raw is not.
     */
    private static boolean checkSensitiveField(String fieldName) {
        if (StringUtils.isEmpty(fieldName)) {
            return false;
        }

        for (String key : FULL_MATCH_KEY) {
            if (fieldName.trim().equals(key)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isAllZeroes(byte[] bytes) {
        // A null array does not count as all zeros. An empty array has no non-zero byte, so it
        // returns true.
        if (bytes == null) {
            return false;
        }
        for (byte b : bytes) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }
}
