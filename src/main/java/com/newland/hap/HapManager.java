/*
 * Locates a host-acquirer interaction implementation through Java's ServiceLoader, using the class
 * loader that loaded HapManager. One eagerly created instance serves all callers, but no result is
 * cached. Each getHostAcquirerInteraction call runs a fresh lookup and returns the first provider
 * found, or null when none is registered.
 */
package com.newland.hap;

import com.newland.hap.impl.AbstractHostAcquirerInteraction;
import com.newland.paymentservice.utils.XLog;

import java.util.ServiceLoader;

public class HapManager {

    private static final HapManager instance = new HapManager();

    public static HapManager getInstance(){
        return instance;
    }
    /**
     * get HostAcquirerInteraction
     *
     * @return AbstractHostAcquirerInteraction
     */
    public AbstractHostAcquirerInteraction getHostAcquirerInteraction() {
        XLog.d("[HapManager] get HostAcquirerInteraction...");
        AbstractHostAcquirerInteraction interaction = ServiceLoad(AbstractHostAcquirerInteraction.class);
        if (null != interaction) {
            return interaction;
        } else {
            XLog.d("[HapManager] not found the class extend HostAcquirerInteraction.....");
            return null;
        }
    }

    private <T> T ServiceLoad(Class<T> cls) {
        ClassLoader classLoader = HapManager.class.getClassLoader();
        // ServiceLoader creates providers lazily as the loop iterates, so returning on the first
        // one leaves any later providers uncreated.
        ServiceLoader<T> loader = ServiceLoader.load(cls, classLoader);
        for (T provider : loader) {
            if (null != provider) {
                XLog.d("[HapManager] obtain[%s] inner class[%s]",
                        cls.getName(), provider.getClass().getName());
                return provider;
            } else {
                XLog.d("[HapManager] obtain more than one class,choose the first one");
            }
        }

        return null;
    }
}
