/*
 * Back-end operations behind one channel: running an online transaction or settlement with results
 * sent to listeners, and aborting the online step. It also saves records and reads the AID
 * configuration, receipts, version and availability.
 */
package com.newland.channel.base;

import android.graphics.Bitmap;

import com.newland.channel.base.bean.OnlineRequest;
import com.newland.channel.base.bean.ReceiptRequestBean;
import com.newland.channel.base.bean.TransactionInfo;
import com.newland.channel.base.bean.settle.SettleProcessingBean;
import com.newland.channel.base.callback.AddRecordListener;
import com.newland.channel.base.callback.OnlineResultListener;
import com.newland.channel.base.callback.settle.SettleOnlineResultListener;

public interface IProcessor {

    void executeTxn(OnlineRequest mOnlineRequest, OnlineResultListener mOnlineResultListener);

    /**
     * Stops a running online step, passing the error code and message to report.
     */
    void abortOnline(String errCode,String message);

    /**
     * 保存交易记录
     * @param isNeedSend 是否需要交易受理
     * @param recordRequest 交易信息内容
     * @param addRecordListener 接收结果回调
     */
    void addRecord(boolean isNeedSend, TransactionInfo recordRequest, AddRecordListener addRecordListener);

    /**
     * 获取Aid配置
     */
    String getAidConfig();

    /**
     * Renders a receipt for the request as a bitmap.
     */
    Bitmap getReceipt(ReceiptRequestBean requestBean);

    /**
     * 获取模块或者 AIDL 的版本号
     */
    String getVersion();

    /**
     * Reports availability for the given key.
     */
    boolean isAvailable(String key);

    /**
     * 执行结算业务
     * @param request 结算请求参数
     * @param settleOnlineResultListener 结算结果回调监听
     */
    void executeSettle(SettleProcessingBean request, SettleOnlineResultListener settleOnlineResultListener);
}
