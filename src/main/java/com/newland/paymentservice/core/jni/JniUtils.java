/*
 * Exposes static native entry points from the fastjni library. These cover initialisation and
 * reset, event processing, transaction and configuration state queries, and loading, reading and
 * removing AID/CAPK configuration. They also control debug mode and database transactions. Java
 * passes primitives by value, so array parameters such as int[] iItemLen, byte[] poutLen or long[]
 * outputData are how a native method returns data beyond its int result. Renaming this class, its
 * package or a native method changes the JNI symbol the runtime looks up, unless the library
 * registers its methods explicitly.
 */
package com.newland.paymentservice.core.jni;

import android.os.IBinder;

import com.newland.paymentservice.bean.common.AidBean;
import com.newland.paymentservice.bean.common.DiagnosticData;
import com.newland.paymentservice.constant.APSelectionBean;

/**
 * JniUtils
 *
 */
public class JniUtils {

    static {
        // Runs once when the class is initialised; if the library cannot be loaded, the error
        // surfaces there and no native method in this class can be used.
        System.loadLibrary("fastjni");
    }


    /**
     * 初始化
     *
     * @param jniLister JniImpl
     * @param binder    IBinder
     * @param savePath  byte[]
     * @param opmode    int
     */
    public native static int jniInit(JniImpl jniLister, IBinder binder, byte[] savePath, int opmode);

    /**
     * 资源释放
     */
    public native static int jniReset();


    /**
     * 流程控制
     *
     * @param pEvent  byte[]
     * @param nLenght int
     */
    public native static int ProcessEvent(byte[] pEvent, int nLenght);


    /**
     * 是否处在交易流程中
     */
    public native static boolean isDoingTransaction();


    /**
     * @param enable byte
     */
    public native static int setEnablePinpad(byte enable);


    /**
     * 是否设置好Aid/Capk
     *
     * @return int
     */
    public native static int isConfigReady();


    /**
     * @param diagnosticData DiagnosticData
     */
    public native static int jniGetDiagnosticData(DiagnosticData diagnosticData);


    /**
     * get configuration(AID/CAPK) from local database
     */
    public native static int getConfig(byte[] dataPath, byte[] poutBuf, int findOpton, byte[] poutLen, int[] iItemLen);


    /**
     * remove configuration(AID/CAPK) from local database
     */
    public native static int removeConfig(byte[] dataPath, byte[] indexToRemove, int delType);

    /**
     * remove all configuration(AID/CAPK) from local database
     *
     */
    public native static int removeAllConfig();


    /**
     * load configurations(AID/CAPK...) to local database
     */
    public native static int loadConfig(byte[] inputData, byte[] outlen1_before, int keyType);


    /**
     * Takes a card mode selector and a TID buffer, with the TID length passed separately from the
     * array.
     */
    public native static int loadConfig_E1(int cardMold, byte[] pTid, int tidLen);


    /**
     * Like the other E-variants, it takes the buffer length as a separate int next to the key
     * type.
     */
    public native static int loadConfig_E4(int acqOption, int keyType, byte[] outlen1_len, int E4buflen);


    /**
     * Pairs an APSelectionBean with an output buffer and its length, unlike the E1 and E4 loaders.
     */
    public native static int loadConfig_E6(APSelectionBean bean, int outlen0_len, int key_type, byte[] output,
                                           int E6buflen);


    /**
     * Takes the directory as raw bytes, in the same way that savePath and dataPath are passed
     * elsewhere in this class.
     */
    public native static int loadConfigXML(byte[] dir);


    /**
     * Writes item data into poutBuf and item lengths into iItemLen.
     */
    public native static int getConfig_E1(int bCase, byte[] poutBuf, int[] iItemLen);


    public native static int getConfig_E4(int poutBuf_len, int key_type, byte[] poutBuf, int[] iItemLen);


    /**
     * Read-side counterpart of loadConfig_E6, taking the same APSelectionBean and key type.
     */
    public native static int getConfig_E6(APSelectionBean bean, int poutBuf_len, int key_type, byte[] poutBuf,
                                          int[] iItemLen);

    /**
     * 获取调试模式
     */
    public native static int getDebugMode();

    /**
     * 设置调试模式
     */
    public native static void setDebugMode(char mode);


    /**
     * 开始数据库事务
     */
    public native static void dbBeginTransaction();

    /**
     * 提交数据库事务
     */
    public native static void dbCommit();


    /**
     * 获取list
     */
    public native static int getTimeStampList(byte[] pbyTagList, byte[] poutDataLen, long[] outputData);


    /**
     * Takes the data path as an int here, unlike the byte[] dataPath of getConfig and
     * removeConfig.
     */
    public native static int loadAidConfig(int dataPath, AidBean indexToRemove, int timeStamp, byte[] buf, int pbufSize);


}
