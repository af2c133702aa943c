package com.newland.paymentservice.core.scap.adapter;

/**
 * 数据透传接口
 *
 */
public interface ITransfer {

    /**
     * 功能：打开数据转发通道
     * 参数：无
     *
     * @return 功能执行结果，执行成功返回0，失败返回错误码或其它值
     */
    int pinpadOpen();

    /**
     * 功能：关闭数据转发通道
     * 参数：无
     *
     * @return 功能执行结果，执行成功返回0，失败返回错误码或其它值
     */
    int pinpadClose();

    /**
     * 功能：向外置加密键盘发送Apdu指令
     * 参数：sendBuf发送数据
     *
     * @return 功能执行结果，执行成功返回Send的长度，失败返回错误码或其它值
     */
    int pinpadSend(byte[] sendBuf, int length);

    /**
     * 功能：接收数据
     * 参数：recvBuf 存储从外置键盘接收的响应apdu指令
     * 参数：recvBufLen 表示需要接收数据长度
     * 参数：recvTimeout 接收数据超时
     *
     * @return 功能执行结果，执行成功返回Recv的长度，失败返回错误码或其它值
     */
    int pinpadRecv(byte[] recvBuf, int recvBufLen, int recvTimeout);

    /**
     * 功能：清空发送和接收缓冲区
     *
     * @return 功能执行结果，执行成功返回0，失败返回错误码或其它值
     */
    int pinpadFlush();

    /**
     * 功能：接收数据
     * 参数：recvLen 返回接收数据的长度
     *
     * @return 功能执行结果，执行成功返回0，失败返回错误码或其它值
     */
    int pinpadRecvLen(int[] recvLen);
}
