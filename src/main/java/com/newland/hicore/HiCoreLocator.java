/*
 * Finds the process-local IHiCore by reflection: it loads HiCoreSingleInstance by name, constructs
 * it, calls getClassInstance, and returns the result only if it implements IHiCore.
 */
package com.newland.hicore;

import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.lang.reflect.Method;

/**
 * HiCore定位器
 */
public class HiCoreLocator {

    public static IHiCore getLocalHiCore() {
        Class<?> localClass = null;
        try {
            localClass = Class.forName("com.newland.hicore.HiCoreSingleInstance");
            Object singleInstance = localClass.getDeclaredConstructor().newInstance();
            Method getClassInstance = localClass.getMethod("getClassInstance");
            Object result = getClassInstance.invoke(singleInstance);
            if (result instanceof IHiCore) {
                return (IHiCore) result;
            }
        } catch (Exception e) {
            // Any reflective failure, such as the class being absent, is logged and falls through
            // to return null.
            LoggerUtils.e(e.getMessage());
        }
        return null;
    }

}
