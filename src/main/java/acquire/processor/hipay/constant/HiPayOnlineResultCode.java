package acquire.processor.hipay.constant;

/**
 * @Description : 联机返回结果码
 */

public class HiPayOnlineResultCode {

    /**
     * 通用的错误码，当交易失败时会起作用
     */
    public static final int COMMON_ERROR_CODE = 0;

    /**
     * 由于解析应答出现异常或者无法连接主机导致不能进行联机操作
     */
    public static final int PARSE_REQUEST_ERROR_OR_UNABLE_GO_ONLINE = -1;


    /**
     * 需要在上送一次明确交易
     */
    public static final int GET_DEFINITE_FROM_HOST = -2;
}
