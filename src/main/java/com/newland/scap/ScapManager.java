/*
 * Finds optional interaction handlers at runtime through java.util.ServiceLoader. There is one
 * getter per abstract base type, and each getter passes the work to the generic serviceLoad
 * lookup. Providers come from META-INF/services entries that this class's class loader can see,
 * and the first one found is returned. Nothing is cached: every getter call builds a new
 * ServiceLoader, so each call creates a new provider instance. When no provider is registered, a
 * getter logs the miss and returns null, so callers must check the result for null.
 */
package com.newland.scap;

import com.newland.paymentservice.utils.XLog;
import com.newland.scap.impl.AbstractEntryInteraction;
import com.newland.scap.impl.AbstractNotificationInteraction;
import com.newland.scap.impl.AbstractOutputInteraction;
import com.newland.scap.impl.AbstractPrintInteraction;

import java.util.ServiceLoader;

public class ScapManager {

    /**
     * Created eagerly when the class loads; it has no fields, so sharing it across threads needs
     * no locking.
     */
    private static final ScapManager instance = new ScapManager();

    public static ScapManager getInstance() {
        return instance;
    }

    public AbstractEntryInteraction getEntryInteraction()  {
        XLog.d("[ScapManager] get EntryInteraction...");
        AbstractEntryInteraction result = serviceLoad(AbstractEntryInteraction.class);
        if (result != null) {
            return result;
        }
        XLog.d("[ScapManager] not found the class extend EntryInteraction.....");
        return null;
    }

    public AbstractNotificationInteraction getNotificationInteraction() {
        XLog.d("[ScapManager] get NotificationInteraction...");
        AbstractNotificationInteraction result = serviceLoad(AbstractNotificationInteraction.class);
        if (result != null) {
            return result;
        }
        XLog.d("[ScapManager] not found the class extend NotificationInteraction.....");
        return null;
    }

    public AbstractOutputInteraction getOutputInteraction() {
        XLog.d("[ScapManager] get OutputInteraction...");
        AbstractOutputInteraction result = serviceLoad(AbstractOutputInteraction.class);
        if (result != null) {
            return result;
        }
        XLog.d("[ScapManager] not found the class extend OutputInteraction.....");
        return null;
    }

    public AbstractPrintInteraction getPrintInteraction() {
        XLog.d("[ScapManager] get PrintInteraction...");
        AbstractPrintInteraction result = serviceLoad(AbstractPrintInteraction.class);
        if (result != null) {
            return result;
        }
        XLog.d("[ScapManager] not found the class extend PrintInteraction......");
        return null;
    }


    /**
     * Uses ScapManager's own class loader rather than the thread context loader, so only services
     * visible to that loader are found. The loop returns on the first provider, so with several
     * registrations the one chosen follows ServiceLoader's iteration order.
     */
    private <T> T serviceLoad(Class<T> clz) {
        ClassLoader classLoader = ScapManager.class.getClassLoader();
        ServiceLoader<T> loaders = ServiceLoader.load(clz, classLoader);
        for (T t : loaders) {
            if (t != null) {
                XLog.d("[ScapManager] obtain[%s] inner class[%s]", clz.getName() , t.getClass().getName());
                return t;
            } else {
                XLog.d("[ScapManager] obtain more than one class,choose the first one");
            }
        }
        return null;
    }

}
