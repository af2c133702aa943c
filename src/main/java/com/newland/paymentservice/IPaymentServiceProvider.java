package com.newland.paymentservice;

import com.newland.nsdk.core.api.external.communication.NSDKCommunicator;
import com.newland.paymentservice.bean.common.AidBean;
import com.newland.paymentservice.bean.common.AidConfigParameters;
import com.newland.paymentservice.bean.common.DiagnosticData;
import com.newland.paymentservice.bean.ifast.AbstractEventParamsBean;
import com.newland.paymentservice.constant.APSelectionBean;
import com.newland.paymentservice.constant.LogLevel;
import com.newland.paymentservice.constant.StateEnum;
import com.newland.paymentservice.constant.TechnologySelected;
import com.newland.paymentservice.exception.PaymentServiceException;

import java.util.List;

/**
 * Payment configuration and event API. A table can be addressed in four ways: by an int table
 * number alone, by a two-character table name plus a TLV key, by a hex service string plus a table
 * number, or by an APSelectionBean plus a table number. In PaymentServiceProvider, a null config
 * throws code 2002 in the three overloads that check for it, while the APSelectionBean overload
 * sends it with length 0. The getConfig overloads return null both when the connection reports
 * failure and when it returns no bytes, so null does not tell the two apart. setPinpadEnable
 * returns -1 without contacting the device when enabling is requested before a communicator is
 * ready. Disabling is always forwarded. getDebugMode returns null for any device level outside its
 * known mapping. getVersion reads the build constant and never touches the connection.
 */
public interface IPaymentServiceProvider {
    /**
     * Configerate a table
     *
     * @param tableNum table number
     * @param config   TLV config value
     * @throws PaymentServiceException
     */
    boolean loadConfig(int tableNum, byte[] config) throws PaymentServiceException;

    /**
     * Configerate a table
     *
     * @param tableName table name
     * @param config    TLV config value
     * @throws PaymentServiceException
     */
    boolean loadConfig(String tableName, byte[] config) throws PaymentServiceException;

    /**
     * Configerate a table
     *
     * @param tableName service, as a hex string
     * @param tableNum  Table number
     * @param config    TLV config value
     * @throws PaymentServiceException
     */
    boolean loadConfig(String tableName, int tableNum, byte[] config) throws PaymentServiceException;

    /**
     * Configerate a table
     *
     * @param apsBean selection information
     * @param tableNum  Table number
     * @param config    TLV config value
     * @throws PaymentServiceException
     */
    boolean loadConfig(APSelectionBean apsBean, int tableNum, byte[] config) throws PaymentServiceException;

    /**
     * Get information of one existing table
     *
     * @param tableNum table number
     * @return
     * @throws PaymentServiceException
     */
    byte[] getConfig(int tableNum) throws PaymentServiceException;

    /**
     * Get information of one existing table
     *
     * @param tableName table name
     * @param config    TLV config value
     * @return
     * @throws PaymentServiceException
     */
    byte[] getConfig(String tableName, byte[] config) throws PaymentServiceException;

    /**
     * Get information of one existing table
     *
     * @param tableName service number
     * @param tableNum  Table number
     * @return
     * @throws PaymentServiceException
     */
    byte[] getConfig(String tableName, int tableNum) throws PaymentServiceException;

    /**
     * Get information of one existing table
     *
     * @param apsBean
     * @param tableNum  Table number
     * @return
     * @throws PaymentServiceException
     */
    byte[] getConfig(APSelectionBean apsBean, int tableNum) throws PaymentServiceException;

    /**
     * Load AID
     *
     * @param technologySelected TechnologySelected
     * @param aidBean            AID information
     * @param config             TLV
     * @return
     */
    boolean loadAidConfig(TechnologySelected technologySelected, AidBean aidBean, byte[] config) throws PaymentServiceException;

    /**
     * Load AID list
     *
     * @param aidConfigList data list
     * @return
     */
    boolean[] loadAidConfigList(List<AidConfigParameters> aidConfigList) throws PaymentServiceException;

    /**
     * Load config from an XML file
     *
     * @param path XML path
     * @return result
     * @throws PaymentServiceException
     */
    boolean loadConfigXML(String path) throws PaymentServiceException;

    /**
     * Event processing
     *
     * @param abstractEventParamsBean event information
     * @return result
     * @throws PaymentServiceException
     */
    boolean processEvent(AbstractEventParamsBean abstractEventParamsBean) throws PaymentServiceException;

    /**
     * Enquiry AID setting states
     *
     * @return current states
     * @throws PaymentServiceException
     */
    StateEnum isConfigReady() throws PaymentServiceException;

    /**
     * set SDK debug level
     *
     * @param debugLevel
     * @throws PaymentServiceException
     */
    void setDebugLevel(LogLevel debugLevel) throws PaymentServiceException;

    /**
     * Remove a table
     *
     * @param tableName table namr
     * @param config    TLV config value
     * @throws PaymentServiceException
     */
    boolean removeConfig(String tableName, byte[] config) throws PaymentServiceException;

    /**
     * Remove all tables
     *
     * @return
     * @throws PaymentServiceException
     */
    boolean removeAllConfig() throws PaymentServiceException;

    /**
     * get the current log level
     *
     * @return
     * @throws PaymentServiceException
     */
    LogLevel getDebugMode() throws PaymentServiceException;

    /**
     * Enable or disable the PINPAD
     * If enabling while the PINPAD communicator is not ready, it will return -1
     *
     * @param enable true-enable, false-disable
     * @return -1 if the communicator is not ready
     */
    int setPinpadEnable(boolean enable) throws PaymentServiceException;

    /**
     * do diagnostic action
     *
     * @return
     * @throws PaymentServiceException
     */
    DiagnosticData getDiagnosticData() throws PaymentServiceException;

    /**
     * Set the communicator of the PINPAD
     */
    void setPinpadCommunicator(NSDKCommunicator communicator) throws PaymentServiceException;

    /**
     * get the transaction status
     *
     * @return
     * @throws PaymentServiceException
     */
    boolean isDoingTransaction() throws PaymentServiceException;

    /**
     * Get the sdk version
     *
     * @return
     */
    String getVersion();

}
