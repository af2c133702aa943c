/*
 * Passes the payment-service calls an app makes to one IConnection, which is taken from
 * ConnectionFactory when the shared instance is built. Each method checks or reshapes its
 * arguments first. Two-character table names and XML paths are sent as bytes with a trailing zero
 * byte, and hex service names are parsed to an int. Odd-length selection prefixes are padded with
 * "F". Reads copy the filled part of a 40960-byte buffer into an array of exact size. Pinpad
 * enabling asks PinpadHelper before it calls the connection, and the version comes from
 * BuildConfig with no device call.
 */
package com.newland.paymentservice;

import com.newland.nsdk.core.api.external.communication.NSDKCommunicator;
import com.newland.paymentservice.bean.common.AidBean;
import com.newland.paymentservice.bean.common.AidConfigParameters;
import com.newland.paymentservice.bean.common.DiagnosticData;
import com.newland.paymentservice.bean.ifast.AbstractEventParamsBean;
import com.newland.paymentservice.connection.ConnectionFactory;
import com.newland.paymentservice.connection.IConnection;
import com.newland.paymentservice.constant.APSelectionBean;
import com.newland.paymentservice.constant.LogLevel;
import com.newland.paymentservice.constant.StateEnum;
import com.newland.paymentservice.constant.TechnologySelected;
import com.newland.paymentservice.exception.PaymentServiceException;
import com.newland.paymentservice.helper.PinpadHelper;
import com.newland.paymentservice.utils.BytesUtils;
import com.newland.paymentservice.utils.PaymentServiceExecutors;
import com.newland.paymentservice.utils.StringUtils;
import com.newland.paymentservice.utils.XLog;

import java.util.List;

/**
 * Payment Service Provider
 */
public class PaymentServiceProvider implements IPaymentServiceProvider {
    /**
     * Set once in the constructor and never reassigned; every method that talks to the device goes
     * through it.
     */
    private IConnection iConnection;

    /**
     * Null until the first getInstance call, which creates the provider and stores it here.
     */
    private static PaymentServiceProvider instance = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private PaymentServiceProvider() {
        iConnection = ConnectionFactory.getImplementation();
    }

    /**
     * Returns the shared provider. Only the first call builds it, and that call also invokes both
     * PaymentServiceExecutors instance getters; later calls return the stored object and skip
     * those getters.
     */
    public static PaymentServiceProvider getInstance() {
        if (instance == null) {
            instance = new PaymentServiceProvider();
            PaymentServiceExecutors.getThreadPoolInstance();
            PaymentServiceExecutors.getFixedThreadPoolInstance();
        }
        return instance;
    }

    @Override
    public boolean processEvent(final AbstractEventParamsBean abstractEventParamsBean) throws PaymentServiceException {
        XLog.d("PaymentService start processEvent...");
        return iConnection.processEvent(abstractEventParamsBean);
    }

    @Override
    public boolean loadConfig(String tableName, byte[] tableData) throws PaymentServiceException {
        XLog.d("PaymentService start loadConfig...");
        if (tableData == null) {
            throw new PaymentServiceException(PaymentServiceException.PARAMS_ILLEGAL, "config is null");
        }
        XLog.d("%s,%s", tableName, BytesUtils.bytesToHex(tableData, 0, tableData.length));
        if (StringUtils.isEmpty(tableName)) {
            throw new PaymentServiceException(PaymentServiceException.PARAMS_ILLEGAL, "table name is null");
        } else if (tableName.length() != 2) {
            throw new PaymentServiceException(PaymentServiceException.PARAMS_ILLEGAL, "table name is illegal");
        }
        // The whole array is sent; there is no offset or partial length.
        int dataLen = tableData.length;
        // Builds a zero-terminated name with the platform default charset, so "E1" becomes the
        // three bytes 45 31 00.
        byte[] bTableName = tableName.getBytes();
        byte[] end = new byte[]{0x0};
        bTableName = BytesUtils.mergeArrays(bTableName, end);

        return iConnection.loadConfig(bTableName, tableData, dataLen);
    }

    @Override
    public byte[] getConfig(String tableName, byte[] config) throws PaymentServiceException {
        XLog.d("PaymentService start getConfig... %s,%s", tableName, BytesUtils.bytesToHex(config));
        if (StringUtils.isEmpty(tableName)) {
            throw new PaymentServiceException(PaymentServiceException.PARAMS_ILLEGAL, "table name is null");
        } else if (tableName.length() != 2) {
            throw new PaymentServiceException(PaymentServiceException.PARAMS_ILLEGAL, "table name is illegal");
        } else if (config == null) {
            throw new PaymentServiceException(PaymentServiceException.PARAMS_ILLEGAL, "config is null");
        }

        int dataLen = config.length;
        byte[] bTableName = tableName.getBytes();
        byte[] end = new byte[]{0x0};
        bTableName = BytesUtils.mergeArrays(bTableName, end);
        // The connection fills this fixed buffer and stores the count of bytes used in
        // resultLen[0].
        byte[] result = new byte[1024 * 40];
        int[] resultLen = new int[1];
        boolean loadResult = iConnection.getConfig(bTableName, config, dataLen, result, resultLen);
        // Data is returned only when the connection reports success and a positive length. A
        // failure that still wrote bytes gives null, and so does a success with length 0.
        if (resultLen[0] > 0) {
            byte[] finalResult = new byte[resultLen[0]];
            System.arraycopy(result, 0, finalResult, 0, resultLen[0]);
            return loadResult ? finalResult : null;
        } else {
            return null;
        }
    }

    @Override
    public boolean loadConfigXML(String path) throws PaymentServiceException {
        XLog.d("PaymentService start loadConfigXML...:%s", path);
        if (StringUtils.isEmpty(path)) {
            throw new PaymentServiceException(PaymentServiceException.PARAMS_ILLEGAL, "path  is null");
        }
        byte[] bPath = path.getBytes();
        byte[] end = new byte[]{0x0};
        bPath = BytesUtils.mergeArrays(bPath, end);
        return iConnection.loadConfigXML(bPath);
    }

    @Override
    public StateEnum isConfigReady() throws PaymentServiceException {
        XLog.d("PaymentService start isConfigReady...");
        int result = iConnection.isConfigReady();
        XLog.d("result:" + result);
        return StateEnum.fromValue(result);
    }

    @Override
    public void setDebugLevel(LogLevel debugLevel) throws PaymentServiceException {
        // A null level throws NullPointerException from the switch. Only PERFORMANCE sets the XLog
        // performance flag, and the other cases clear it.
        switch (debugLevel) {
            // Each level sets the XLog mode and the connection level separately. OFF and
            // PERFORMANCE both use XLog mode 1 and differ only in the performance flag and the
            // device level (0 or 4). The device levels 0, 1, 2 and 4 read back through
            // getDebugMode as the same LogLevel.
            case OFF:
                XLog.setDebugMode(1);
                XLog.setPerformance(false);
                iConnection.setDebugLevel(0);
                break;
            case DEBUG:
                XLog.setDebugMode(4);
                XLog.setPerformance(false);
                iConnection.setDebugLevel(1);
                break;
            case VERBOSE:
                XLog.setDebugMode(5);
                XLog.setPerformance(false);
                iConnection.setDebugLevel(2);
                break;
            case PERFORMANCE:
                XLog.setDebugMode(1);
                XLog.setPerformance(true);
                iConnection.setDebugLevel(4);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean removeConfig(String tableName, byte[] config) throws PaymentServiceException {
        XLog.d("PaymentService start removeAllConfig... %s,%s", tableName, BytesUtils.bytesToHex(config));
        if (StringUtils.isEmpty(tableName)) {
            throw new PaymentServiceException(PaymentServiceException.PARAMS_ILLEGAL, "table name is null");
        } else if (tableName.length() != 2) {
            throw new PaymentServiceException(PaymentServiceException.PARAMS_ILLEGAL, "table name is illegal");
        } else if (config == null) {
            throw new PaymentServiceException(PaymentServiceException.PARAMS_ILLEGAL, "config is null");
        }

        int dataLen = config.length;
        byte[] bTableName = tableName.getBytes();
        byte[] end = new byte[]{0x0};
        bTableName = BytesUtils.mergeArrays(bTableName, end);

        boolean ret = iConnection.removeConfig(bTableName, config, dataLen);
        XLog.d("ret:" + ret);

        return ret;
    }

    @Override
    public boolean removeAllConfig() throws PaymentServiceException {
        XLog.d("PaymentService start removeAllConfig...");
        boolean ret = iConnection.removeAllConfig();
        XLog.d("removeAllConfig ret:" + ret);
        return ret;
    }

    @Override
    public boolean loadAidConfig(TechnologySelected technologySelected, AidBean aidBean, byte[] tlvBytes) throws
            PaymentServiceException {
        XLog.d("PaymentService start loadAidConfig...");
        if (technologySelected != TechnologySelected.EMV_CHIP && technologySelected != TechnologySelected.CONTACTLESS) {
            return false;
        }
        XLog.d("tlvData:" + BytesUtils.bytesToHex(tlvBytes));
        // A null TLV array is still passed on, with length 0.
        int tlvLength = tlvBytes == null ? 0 : tlvBytes.length;
        // A null aidBean is replaced by a new empty AidBean, so the connection never receives null
        // here.
        AidBean nonNullAidBean = aidBean == null ? new AidBean() : aidBean;
        // getValue is parsed as a decimal int; a value that does not parse throws
        // NumberFormatException to the caller.
        int ret = iConnection.loadAidConfig(Integer.parseInt(technologySelected.getValue()), nonNullAidBean, tlvBytes, tlvLength);
        XLog.d("loadAidConfig ret:" + ret);

        // A connection return of 0 means success; every other code gives false.
        return ret == 0;
    }

    @Override
    public boolean[] loadAidConfigList(List<AidConfigParameters> dataList) throws PaymentServiceException {
        XLog.d("PaymentService start loadAidConfigList...");
        if (dataList == null) {
            throw new PaymentServiceException(PaymentServiceException.PARAMS_ILLEGAL, "data is null");
        }
        return iConnection.loadAidConfigList(dataList);
    }

    @Override
    public boolean loadConfig(int tableNum, byte[] config) throws PaymentServiceException {
        XLog.d("PaymentService start loadConfig_E1... %d", tableNum);
        if (config == null) {
            throw new PaymentServiceException(PaymentServiceException.PARAMS_ILLEGAL, "data is null");
        }

        return iConnection.loadConfig(tableNum, config, config.length);
    }

    @Override
    public boolean loadConfig(String tableName, int tableNum, byte[] config) throws PaymentServiceException {
        XLog.d("PaymentService start loadConfig_E1... %d", tableNum);
        if (config == null) {
            throw new PaymentServiceException(PaymentServiceException.PARAMS_ILLEGAL, "config is null");
        }

        try {
            int tableNameInteger = Integer.parseInt(tableName, 16);
            return iConnection.loadConfig(tableNameInteger, tableNum, config, config.length);
        } catch (Exception e) {
            XLog.d("service not number:" + e.getMessage());
            return false;
        }
    }

    @Override
    public boolean loadConfig(APSelectionBean apsBean, int tableNum, byte[] config) throws PaymentServiceException {
        XLog.d("PaymentService start loadConfig_E6...");
        if (apsBean == null) {
            apsBean = new APSelectionBean();
        } else {
            String prefix = apsBean.getPrefix();
            if (!StringUtils.isEmpty(prefix)) {
                // pad an odd-length prefix to whole bytes
                if (prefix.length() % 2 != 0) {
                    // This writes into the caller's bean, so "A000000" becomes "A000000F" and the
                    // caller sees the padded prefix afterwards.
                    prefix += "F";
                    apsBean.setPrefix(prefix);
                }
            }
        }
        int dataLen = config == null ? 0 : config.length;
        return iConnection.loadConfig(apsBean, tableNum, config, dataLen);
    }


    @Override
    public byte[] getConfig(int tableNum) throws PaymentServiceException {
        XLog.d("PaymentService start getConfig_E1... 0x%d", tableNum);
        byte[] result = new byte[1024 * 40];
        int[] resultLen = new int[1];
        boolean loadResult = iConnection.getConfig(tableNum, result, resultLen);
        if (resultLen[0] > 0) {
            byte[] finalResult = new byte[resultLen[0]];
            System.arraycopy(result, 0, finalResult, 0, resultLen[0]);
            return loadResult ? finalResult : null;
        } else {
            return null;
        }
    }

    @Override
    public byte[] getConfig(String tableName, int tableNum) throws PaymentServiceException {
        XLog.d("PaymentService start getConfig_E4... 0x%d", tableNum);
        // Uses the same 40960-byte buffer and the same rule of data only on success with a
        // positive length.
        byte[] result = new byte[1024 * 40];
        int[] resultLen = new int[1];
        // The name is parsed as hex, as in the matching load. A non-hex name throws
        // NumberFormatException to the caller.
        boolean loadResult = iConnection.getConfig(Integer.parseInt(tableName, 16), tableNum, result, resultLen);
        if (resultLen[0] > 0) {
            byte[] finalResult = new byte[resultLen[0]];
            System.arraycopy(result, 0, finalResult, 0, resultLen[0]);
            return loadResult ? finalResult : null;
        } else {
            return null;
        }
    }

    @Override
    public byte[] getConfig(APSelectionBean apsBean, int tableNum) throws PaymentServiceException {
        XLog.d("PaymentService start loadConfig_E6...");
        if (apsBean == null) {
            apsBean = new APSelectionBean();
        } else {
            String prefix = apsBean.getPrefix();
            if (!StringUtils.isEmpty(prefix)) {
                // pad an odd-length prefix to whole bytes
                if (prefix.length() % 2 != 0) {
                    // As in the load, the padded prefix is written back into the caller's bean.
                    prefix += "F";
                    apsBean.setPrefix(prefix);
                }
            }
        }
        // From here the steps match the other getConfig overloads: the buffer is filled, and data
        // is returned only on success with a positive length.
        byte[] result = new byte[1024 * 40];
        int[] resultLen = new int[1];
        boolean loadResult = iConnection.getConfig(apsBean, tableNum, result, resultLen);
        if (resultLen[0] > 0) {
            byte[] finalResult = new byte[resultLen[0]];
            System.arraycopy(result, 0, finalResult, 0, resultLen[0]);
            return loadResult ? finalResult : null;
        } else {
            return null;
        }

    }

    /**
     * Returns the same connection the provider uses, so callers can reach it without the argument
     * checks above.
     */
    public IConnection getiConnection() {
        return iConnection;
    }

    @Override
    public int setPinpadEnable(final boolean enable) throws PaymentServiceException {
        byte value = 0x00;
        if (enable) {
            if (!PinpadHelper.getInstance().isCommunicatorReady()) {
                return -1;
            }
            value = 0x01;
        }
        return iConnection.setPinpadEnable(value);
    }

    @Override
    public void setPinpadCommunicator(final NSDKCommunicator communicator) throws PaymentServiceException {
        PinpadHelper.getInstance().setPinpadCommunicator(communicator);
    }

    @Override
    public String getVersion() {
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public LogLevel getDebugMode() throws PaymentServiceException {
        int debuglevel = iConnection.getDebugMode();
        // Device codes 0, 1, 2, 3 and 4 map to levels. Any other code returns null.
        switch (debuglevel) {
            case 0:
                return LogLevel.OFF;
            case 1:
                return LogLevel.DEBUG;
            // Both 2 and 3 read back as VERBOSE, although setDebugLevel only ever writes 2.
            case 2:
            case 3:
                return LogLevel.VERBOSE;
            case 4:
                return LogLevel.PERFORMANCE;
            default:
                return null;
        }
    }

    @Override
    public DiagnosticData getDiagnosticData() throws PaymentServiceException {
        return iConnection.getDiagnosticData();
    }

    @Override
    public boolean isDoingTransaction() throws PaymentServiceException {
        return iConnection.isDoingTransaction();
    }
}
