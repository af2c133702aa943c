/*
 * Keeps an eagerly created singleton that can look up a service implementation through
 * ServiceLoader, using this class's own class loader.
 */
package com.newland.paymentservice.core.manager;

import com.newland.paymentservice.utils.XLog;

import java.util.ServiceLoader;

/**
 * 模块管理者类
 */

public class PaymentServiceManager {

    /**
     * Created during static initialisation, so getInstance never returns null.
     */
    private static final PaymentServiceManager instance = new PaymentServiceManager();

    public static PaymentServiceManager getInstance() {
        return instance;
    }


    /**
     * Returns the first non-null implementation the loader yields, or null when none is
     * registered. Iteration stops there, so later providers are never instantiated.
     */
    private <T> T serviceLoad(Class<T> clazz) {
        ClassLoader paymentServiceClassLoader = PaymentServiceManager.class.getClassLoader();
        ServiceLoader<T> loader = ServiceLoader.load(clazz, paymentServiceClassLoader);
        for (T t : loader) {
            if (t != null) {
                XLog.d("【Payment Service】", clazz.getName() + "对象由内部aar包生成：" + t.getClass().getName());
                return t;
            }
            XLog.d("【Payment Service】", "存在多个实现的子类，默认选择第一个.");
        }
        return null;
    }

}
