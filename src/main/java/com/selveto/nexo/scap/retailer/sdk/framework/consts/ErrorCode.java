/*
 * Collects the SDK's integer error codes as constants, all negative and grouped by range: about
 * -100 for service binding, -200 for HTTP, -300 for socket I/O, -400 for mapping and field checks,
 * -500 for relay and USB, -1000 for terminal replies, and -9999 for data format.
 */
package com.selveto.nexo.scap.retailer.sdk.framework.consts;

public class ErrorCode {
    public static final int ERROR_AIDL_REQUEST_FAILED = -100;

    public static final int ERROR_LAN_PROTOCOL_NOT_SUPPORTED = -99;

    public static final int SCAP_SERVICE_NOT_FOUND = -101;

    public static final int ERROR_POI_REJECTED = -1001;

    public static final int ERROR_CORRESPONDING_RESP_NOT_FOUND = -1002;

    public static final int LAN_PARAM_NOT_SET = -1004;

    public static final int CHECK_RETAILER_MANDATORY_FIELDS_NOT_EXIST = -401;

    /**
     * Carried by the MapperException that BaseBeanMapper.constructBean throws when it cannot build
     * a bean.
     */
    public static final int ERROR_MAPPER_NOT_SUPPORTED = -400;

    public static final int CHECK_MUG_FAILED = -402;

    public static final int CHECK_RESULT_FAILED = -403;

    public static final int NO_SERVICE_SPECIFIC = -404;

    public static final int DATA_FORMAT_ERROR = -9999;

    public static final int HTTP_CONNECT_FAILED = -200;

    public static final int HTTP_RESPONSE_FAILED = -201;

    public static final int SOCKET_IO_FAILED = -300;

    public static final int SUPER_TERMINAL_RELAY_FAILED = -500;

    public static final int USB_CONNECT_FAILED = -501;
}
