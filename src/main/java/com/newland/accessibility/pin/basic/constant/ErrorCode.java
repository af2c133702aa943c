package com.newland.accessibility.pin.basic.constant;

/**
 * All codes are negative: the -1xx codes cover SDK, initialisation and service binding, and -201
 * covers bad parameters.
 */
public class ErrorCode {

    // NSDK相关错误码
    public static final int NSDK_SDK_MISSING = -101;       // NSDK SDK包缺失

    // 初始化相关错误码
    public static final int TTS_INIT_FAILED = -102;        // TTS SDK初始化失败
    /**
     * A general failure, separate from the TTS-specific -102.
     */
    public static final int INIT_FAILED = -103;            // 初始化失败

    // 绑定相关错误码
    public static final int BIND_SERVICE_FAILED = -104;    // 绑定SERVICE失败
    public static final int BIND_SERVICE_TIMEOUT = -105;   // 绑定SERVICE超时
    public static final int BIND_SERVICE_INTERRUPTED = -106; // 绑定SERVICE中断
    public static final int BIND_SERVICE_NOT_FOUND = -107; // 没有找到匹配的SERVICE
    public static final int SERVICE_ERROR = -108;          // SERVICE发生异常

    // 参数相关错误码
    public static final int PARAMETER_ERROR = -201;        // 参数错误

    private ErrorCode() {
        // Prevent instantiation
    }
}
