/*
 * Checked exception that carries an integer error code with its message. The constants group codes
 * by range: 1001 to 1003 for service availability and 2002 for illegal parameters.
 */
package com.newland.paymentservice.exception;

/**
 * 支付服务异常
 *
 */
public class PaymentServiceException extends Exception {

    //当前没有设置service
    public static final int SERVICE_NOT_EXIST = 1001;
    //service没有被授权，从任务管理器界面关闭支付服务app，或service在相应界面被拒绝
    public static final int SERVICE_PERMISSION_DENY = 1002;
    //service未连接
    public static final int SERVICE_NOT_CONNECT = 1003;
    //入参错误
    public static final int PARAMS_ILLEGAL = 2002;

    /**
     * Fixed at construction; the constructor accepts any int, not only the listed constants.
     */
    private final int errorCode;

    public PaymentServiceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
