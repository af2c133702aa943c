package com.newland.paymentservice.core.connection;

import android.content.Context;
import android.os.IBinder;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.internal.NSDKModuleManager;
import com.newland.nsdk.core.api.internal.devicemanager.DeviceManager;
import com.newland.nsdk.core.internal.NSDKModuleManagerImpl;
import com.newland.paymentservice.bean.common.AidBean;
import com.newland.paymentservice.bean.common.AidConfigParameters;
import com.newland.paymentservice.bean.common.DiagnosticData;
import com.newland.paymentservice.bean.ifast.AbstractEventParamsBean;
import com.newland.paymentservice.connection.IConnection;
import com.newland.paymentservice.constant.APSelectionBean;
import com.newland.paymentservice.core.jni.JniHelper;
import com.newland.paymentservice.core.jni.JniImpl;
import com.newland.paymentservice.core.jni.JniUtils;
import com.newland.paymentservice.exception.PaymentServiceException;
import com.newland.paymentservice.utils.BytesUtils;
import com.newland.paymentservice.utils.StringUtils;
import com.newland.paymentservice.utils.XLog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

public class JniConnectionImpl implements IConnection{
    private NSDKModuleManager nsdkModuleManager;
    private DeviceManager deviceManager;

    public JniConnectionImpl() {
    }

    /**
     * 初始化交互模式
     */
    protected void initInteraction() {
        XLog.d("Jni initInteraction");
    }

    /**
     * 检查初始化是否成功
     *
     * @throws PaymentServiceException
     */
    protected void checkInit() throws PaymentServiceException {
    }

    /**
     * 初始化
     *
     * @param context android上下文
     * @return boolean 初始化是否成功（true: 成功/false: 失败）
     */
    public boolean init(Context context) {

        XLog.d("[ConnectMode]: JNI aar...");
        // 初始化交互模式
        XLog.d("start to init jni");
        initInteraction();
        if (context == null) return false;
        nsdkModuleManager = NSDKModuleManagerImpl.getInstance();

        try {
            nsdkModuleManager.init(context);
        } catch (NSDKException e) {
             XLog.e(e.getMessage(),e);
        }
        File dirFile = context.getFilesDir();

        return init(dirFile.getPath());

    }

    /**
     * 初始化
     *
     * @param data_dir 初始化地址
     * @return boolean 初始化是否成功（true: 成功/false: 失败）
     */
    public boolean init(String data_dir) {

        XLog.d("JNI init path:" + data_dir);

        if (StringUtils.isEmpty(data_dir)) return false;

        /* convert string to bytes, and add '\0' to tail */
        byte[] bytes = data_dir.getBytes();
        byte[] extraByte = new byte[] {0};
        bytes = BytesUtils.mergeArrays(bytes, extraByte);
        if (bytes == null) return false;

        //callBinder

        IBinder iBinder = null;
        try {
            Class<?> serviceManager			 = Class.forName("android.os.ServiceManager");
            Method method_getService = serviceManager.getMethod("getService", new Class[] { String.class });
            iBinder =  (IBinder) method_getService.invoke(null, new Object[] {"EmvService" });
            //获取到binder

        } catch (Exception e) {
            XLog.e(e.getMessage(),e);
        }

        /* interface mask: 1 - magcard, 2 - contact, 4 - contactless */
        int ifaceMask = 15;
        try {

            deviceManager =  (DeviceManager) nsdkModuleManager.getModule("DEVICE_MANAGER");
            if (deviceManager.getDeviceInfo().isSupportQuickPass() == false) {
                ifaceMask &= (~4);
            }

            if (deviceManager.getDeviceInfo().isSupportMagCard() == false) {
                ifaceMask &= (~1);
            }

            if (deviceManager.getDeviceInfo().isSupportICCard() == false) {
                ifaceMask &= (~2);
            }
        } catch (NSDKException e) {
             XLog.e(e.getMessage(),e);
        }

        /* initial JNI component */
        int ret = JniUtils.jniInit(JniImpl.getInstance(), iBinder, bytes, ifaceMask);

        XLog.d("init result : " + ret);


        /* 0: success, else fail */
        return (ret == 0 ? true : false);
    }

    /**
     * 发送processEvent指令
     *
     * @param bean 参数封装类
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public boolean processEvent(AbstractEventParamsBean bean) throws PaymentServiceException {
        checkInit();
        return JniHelper.sendProcessEvent(bean);
    }

    /**
     * loadConfig方法
     *
     * @param table_name
     * @param data_in
     * @param data_in_len
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public boolean loadConfig(byte[] table_name, byte[] data_in, int data_in_len) throws PaymentServiceException {
        checkInit();
        int ret = JniUtils.loadConfig(table_name, data_in, data_in_len);
        return ret == 0 ? true : false;
    }

    /**
     * loadConfig方法
     *
     * @param dTag     整型DTag
     * @param data_in
     * @param data_in_len
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public boolean loadConfig(int dTag, byte[] data_in, int data_in_len) throws PaymentServiceException {
        checkInit();
        int ret = JniUtils.loadConfig_E1(dTag, data_in, data_in_len);
        return ret == 0 ? true : false;
    }

    /**
     * loadConfig方法
     *
     * @param service     整型Service
     * @param dTag        整型DTag
     * @param data_in
     * @param data_in_len
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public boolean loadConfig(int service, int dTag, byte[] data_in, int data_in_len) throws PaymentServiceException {
        checkInit();
        int ret = JniUtils.loadConfig_E4(service, dTag, data_in, data_in_len);
        return ret == 0 ? true : false;
    }


    /**
     * loadConfig方法
     *
     * @param aidSelBean
     * @param dTag
     * @param data_in
     * @param data_in_len
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public boolean loadConfig(APSelectionBean aidSelBean, int dTag, byte[] data_in, int data_in_len) throws PaymentServiceException {
        checkInit();
        int aidLen = 0;
        if (aidSelBean != null) {
            if (!StringUtils.isEmpty(aidSelBean.getAid())) {
                aidLen = aidSelBean.getAid().length();
                if (aidLen % 2 != 0) {
                    XLog.d("aid len error...");
                    return false;
                }
            }
        }

        if (aidSelBean != null) {
            if (!StringUtils.isEmpty(aidSelBean.getCurrencyCode()) && aidSelBean.getCurrencyCode().length() < 4) {
                aidSelBean.setCurrencyCode(StringUtils.fill(aidSelBean.getCurrencyCode(), "0", 4, true));
            }
        }
        int ret = JniUtils.loadConfig_E6(aidSelBean, aidLen, dTag, data_in, data_in_len);
        return ret == 0 ? true : false;
    }


    /**
     * getConfig方法
     *
     * @param table_name
     * @param data_in
     * @param data_in_len
     * @param data_out
     * @param data_out_len
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public boolean getConfig(byte[] table_name, byte[] data_in, int data_in_len, byte[] data_out, int[] data_out_len) throws PaymentServiceException {
        checkInit();
        int ret = JniUtils.getConfig(table_name, data_in, data_in_len, data_out, data_out_len);
        return ret == 0 ? true : false;
    }

    /**
     * getConfig方法
     *
     * @param dTag         整型DTag
     * @param data_out
     * @param data_out_len
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public boolean getConfig(int dTag, byte[] data_out, int[] data_out_len) throws PaymentServiceException {
        checkInit();
        int ret = JniUtils.getConfig_E1(dTag, data_out, data_out_len);
        return ret == 0 ? true : false;
    }

    /**
     * getConfig方法
     *
     * @param service      整型Service
     * @param dTag         整型DTag
     * @param data_out
     * @param data_out_len
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public boolean getConfig(int service, int dTag, byte[] data_out, int[] data_out_len) throws PaymentServiceException {
        checkInit();
        int ret = JniUtils.getConfig_E4(service, dTag, data_out, data_out_len);
        return ret == 0 ? true : false;
    }


    /**
     * getConfig方法
     *
     * @param apsBean
     * @param dTag
     * @param data_out
     * @param data_out_len
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public boolean getConfig(APSelectionBean apsBean, int dTag, byte[] data_out, int[] data_out_len) throws PaymentServiceException {
        checkInit();
        int aidLen = 0;
        if (apsBean != null) {
            if (!StringUtils.isEmpty(apsBean.getAid())) {
                aidLen = apsBean.getAid().length();
                if (aidLen % 2 != 0) {
                    XLog.d("aid len error...");
                    return false;
                }
            }
        }

        if (apsBean != null) {
            if (!StringUtils.isEmpty(apsBean.getCurrencyCode()) && apsBean.getCurrencyCode().length() < 4) {
                apsBean.setCurrencyCode(StringUtils.fill(apsBean.getCurrencyCode(), "0", 4, true));
            }
        }
        int ret = JniUtils.getConfig_E6(apsBean, aidLen, dTag, data_out, data_out_len);
        return ret == 0 ? true : false;
    }


    /**
     * loadConfig方法
     * @param table_name
     * @param loadMode
     * @param data_in
     * @param data_in_len
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public boolean loadConfig(byte[] table_name, int loadMode, byte[] data_in, int data_in_len) throws PaymentServiceException {
        checkInit();
        int ret = JniUtils.loadConfig(table_name, data_in, data_in_len);
        return ret == 0 ? true : false;
    }

    /**
     * isConfigReady方法
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public int isConfigReady() throws PaymentServiceException {
        checkInit();
        return JniUtils.isConfigReady();
    }

    /**
     * loadConfigXML方法
     * @param file_path
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public boolean loadConfigXML(byte[] file_path) throws PaymentServiceException {
        checkInit();
        int ret = JniUtils.loadConfigXML(file_path);
        return ret == 0 ? true : false;
    }

    /**
     * 设置调试模式
     *
     * @param lv 日志打印级别
     * @throws PaymentServiceException
     */
    @Override
    public void setDebugLevel(int lv) throws PaymentServiceException {
        checkInit();
        // 日志级别映射为底层调试模式位
        switch (lv) {
            case 0:
                JniUtils.setDebugMode('\0');
                break;
            case 1:
                JniUtils.setDebugMode('\u0001');
                break;
            case 2:
                JniUtils.setDebugMode('\u0003');
                break;
            case 4:
                JniUtils.setDebugMode('\u0004');
                break;
            default:
                break;
        }
    }

    /**
     * removeConfig方法
     * @param table_name
     * @param data_in
     * @param data_in_len
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public boolean removeConfig(byte[] table_name, byte[] data_in, int data_in_len) throws PaymentServiceException {
        checkInit();
        int ret = JniUtils.removeConfig(table_name, data_in, data_in_len);
        XLog.d("ret:" + ret);
        return ret == 0 ? true : false;
    }


    /**
     * removeAllConfig方法
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public boolean removeAllConfig() throws PaymentServiceException {
        checkInit();
        int ret = JniUtils.removeAllConfig();
        return ret == 0 ? true : false;
    }

    /**
     * loadAidConfig方法
     * @param interfaces
     * @param aidObj
     * @param tlvData
     * @param tlvDataLen
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public int loadAidConfig(int interfaces, AidBean aidObj, byte[] tlvData, int tlvDataLen) throws PaymentServiceException {
        checkInit();
        int aidLen = 0;
        if (aidObj != null) {
            if (!StringUtils.isEmpty(aidObj.getAid())) {
                aidLen = aidObj.getAid().length();
                if (aidLen % 2 != 0) {
                    XLog.d("aid len error...");
                    return -1;
                }
            }
        }

        if (aidObj != null) {
            if (!StringUtils.isEmpty(aidObj.getCurrencyCode()) && aidObj.getCurrencyCode().length() < 4) {
                aidObj.setCurrencyCode(StringUtils.fill(aidObj.getCurrencyCode(), "0", 4, true));
            }
        }
        return JniUtils.loadAidConfig(interfaces, aidObj, aidLen, tlvData, tlvDataLen);
    }


    /**
     * loadAidConfigList方法
     * @param aidObjList
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public boolean[] loadAidConfigList(List<AidConfigParameters> aidObjList) throws PaymentServiceException {
        checkInit();
        int len = aidObjList.size();
        boolean[] retList = new boolean[len];
        JniUtils.dbBeginTransaction();
        try {
        for (int i = 0; i < len; i++) {
            int aidLen = 0;
            AidConfigParameters tempAidConfig = aidObjList.get(i);
            if (tempAidConfig == null) {
                retList[i] = false;
                continue;
            }

            AidBean tempAidBean = tempAidConfig.getAidBean();

            if (tempAidBean == null) {
                retList[i] = false;
                continue;
            }


            if (!StringUtils.isEmpty(tempAidBean.getAid())) {
                aidLen = tempAidBean.getAid().length();
                if (aidLen % 2 != 0) {
                    XLog.d("aid len error...");
                    retList[i] = false;
                    continue;
                }
            }


            if (!StringUtils.isEmpty(tempAidBean.getCurrencyCode()) && tempAidBean.getCurrencyCode().length() < 4) {
                tempAidBean.setCurrencyCode(StringUtils.fill(tempAidBean.getCurrencyCode(), "0", 4, true));
            }

            int ret = JniUtils.loadAidConfig(Integer.parseInt(tempAidConfig.getTechnology().getValue()), tempAidBean, aidLen, tempAidConfig.getTlvData(), tempAidConfig.getTlvData().length);
            retList[i] = ret == 0 ? true : false;
        }
        } finally {
            JniUtils.dbCommit();
        }
        return retList;
    }

    /**
     * setPinpadEnable方法
     * @param on_off
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public int setPinpadEnable(byte on_off) throws PaymentServiceException {
        checkInit();
        return JniUtils.setEnablePinpad(on_off);
    }

    /**
     * getTimeStampList方法
     * @param node_taglist
     * @param sub_taglist
     * @param timestamps
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public int getTimeStampList(byte[] node_taglist, byte[] sub_taglist, long[] timestamps) throws PaymentServiceException {
        checkInit();
        return JniUtils.getTimeStampList(node_taglist, sub_taglist, timestamps);
    }

    /**
     * getDebugMode方法
     * @return
     * @throws PaymentServiceException
     */
    @Override
    public int getDebugMode() throws PaymentServiceException {
        checkInit();
        return JniUtils.getDebugMode();
    }


    /**
     * 获取诊断数据
     * @return DiagnosticData 诊断数据，失败时返回 null
     * @throws PaymentServiceException
     */
    @Override
    public DiagnosticData getDiagnosticData() throws PaymentServiceException {
        checkInit();
        DiagnosticData mDiagnosticData = new DiagnosticData();
        int ret = JniUtils.jniGetDiagnosticData(mDiagnosticData);
        if (ret != 0) {
            XLog.d("getDiagnosticData failed, ret:" + ret);
            return null;

        } else {
            XLog.d("getDiagnosticData success");
            return mDiagnosticData;
        }
    }


    /**
     * 获取当前交易执行情况
     *
     * @return boolean 支付事务是否正在进行中(true:正在进行中/false:未进行)
     */
    @Override
    public boolean isDoingTransaction() {
        return JniUtils.isDoingTransaction();
    }
}
