/*
 * Declares what a connection back end must provide. This covers checks for readiness and for a
 * running transaction, and the loading, reading and removing of configuration keyed by type, tag
 * and context, AID or selection bean. It also covers AID configuration lists, event processing,
 * diagnostics, debug level and pinpad enabling. Every method may throw PaymentServiceException.
 * Implementations are created by ConnectionFactory from a configured class name.
 */
package com.newland.paymentservice.connection;

import com.newland.paymentservice.bean.common.AidBean;
import com.newland.paymentservice.bean.common.AidConfigParameters;
import com.newland.paymentservice.bean.common.DiagnosticData;
import com.newland.paymentservice.bean.ifast.AbstractEventParamsBean;
import com.newland.paymentservice.constant.APSelectionBean;
import com.newland.paymentservice.exception.PaymentServiceException;

import java.util.List;

public interface IConnection {
    int isConfigReady() throws PaymentServiceException;

    boolean isDoingTransaction() throws PaymentServiceException;

    boolean loadConfig(int type, byte[] buf, int bufLen) throws PaymentServiceException;

    boolean loadConfig(APSelectionBean apSelectionBean, int type, byte[] buf, int bufLen) throws PaymentServiceException;

    boolean loadConfig(int tag, int ctx, byte[] buf, int bufLen) throws PaymentServiceException;

    boolean loadConfig(byte[] aid, byte[] itemHead, int bufLen) throws PaymentServiceException;

    boolean loadConfig(byte[] aid, int tag, byte[] buf, int bufLen) throws PaymentServiceException;

    boolean loadConfigXML(byte[] paramsBuf) throws PaymentServiceException;

    /**
     * Unlike loadConfig, getConfig takes the length as an int array, which lets an implementation
     * write the number of bytes it filled back to the caller.
     */
    boolean getConfig(int type, byte[] buf, int[] bufLen) throws PaymentServiceException;

    boolean getConfig(APSelectionBean apSelectionBean, int type, byte[] buf, int[] bufLen) throws PaymentServiceException;

    boolean getConfig(int tag, int ctx, byte[] buf, int[] bufLen) throws PaymentServiceException;

    boolean getConfig(byte[] aid, byte[] itemHead, int ctx, byte[] buf, int[] bufLen) throws PaymentServiceException;

    int getTimeStampList(byte[] aid, byte[] profile, long[] timestampList) throws PaymentServiceException;

    DiagnosticData getDiagnosticData() throws PaymentServiceException;

    boolean removeConfig(byte[] aid, byte[] itemHead, int ctx) throws PaymentServiceException;

    int loadAidConfig(int kernelId, AidBean aid, byte[] param, int len) throws PaymentServiceException;

    boolean removeAllConfig() throws PaymentServiceException;

    int getDebugMode() throws PaymentServiceException;

    void setDebugLevel(int level) throws PaymentServiceException;

    int setPinpadEnable(byte bEnable) throws PaymentServiceException;

    boolean processEvent(AbstractEventParamsBean eventParams) throws PaymentServiceException;

    boolean[] loadAidConfigList(List<AidConfigParameters> list) throws PaymentServiceException;
}
