/*
 * Connects the payment service through the JNI layer. initInteraction registers one adapter per
 * interaction kind (entry, print, output, host acquirer, notification, pinpad) on the JniImpl
 * singleton and then reports readiness. checkInit hands the initialization check to InitHelper.
 */
package com.newland.paymentservice.connection;

import com.newland.paymentservice.core.connection.JniConnectionImpl;
import com.newland.paymentservice.core.hap.adapter.HostAdapterStatusManager;
import com.newland.paymentservice.core.jni.JniImpl;
import com.newland.paymentservice.helper.InitHelper;
import com.newland.paymentservice.jnimode.adapter.EntryInteractionAdapter;
import com.newland.paymentservice.jnimode.adapter.HostAcquirerInteractionAdapter;
import com.newland.paymentservice.jnimode.adapter.NotificationInteractionAdapter;
import com.newland.paymentservice.jnimode.adapter.OutputInteractionAdapter;
import com.newland.paymentservice.jnimode.adapter.PinpadAdapter;
import com.newland.paymentservice.jnimode.adapter.PrintInteractionAdapter;
import com.newland.paymentservice.utils.PaymentServiceExecutors;
import com.newland.paymentservice.utils.XLog;

public class ConnectionImpl extends JniConnectionImpl {
    @Override
    public void initInteraction() {
        XLog.d("ConnectionImpl initInteraction");
        // Registration runs on a worker thread through PaymentServiceExecutors, so initInteraction
        // returns before the adapters are set. Callers cannot assume they exist when it returns.
        PaymentServiceExecutors.threadStart(new Runnable() {
            @Override
            public void run() {
                JniImpl.getInstance().setIEntryInteractionAdapter(new EntryInteractionAdapter());
                JniImpl.getInstance().setIPrintInteractionAdapter(new PrintInteractionAdapter());
                JniImpl.getInstance().setIOutputInteractionAdapter(new OutputInteractionAdapter());
                JniImpl.getInstance().setIHostAcquirerInteractionAdapter(new HostAcquirerInteractionAdapter());
                JniImpl.getInstance().setINotificationInteractionAdapter(new NotificationInteractionAdapter());
                JniImpl.getInstance().setIPinpadAdapter(new PinpadAdapter());
                // Runs only after all six setters have finished on this thread, so readiness is
                // reported once the full adapter set is in place. Moving it earlier would report
                // ready while some adapters are still unset.
                HostAdapterStatusManager.getInstance().onAdapterReady();
            }
        });
    }

    @Override
    public void checkInit() {
        InitHelper.checkJniInit();
    }
}
