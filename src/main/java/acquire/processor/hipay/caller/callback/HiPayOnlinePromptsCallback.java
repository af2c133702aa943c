package acquire.processor.hipay.caller.callback;

/**
 * @Description: 交易详情页提示回调
 */
public interface HiPayOnlinePromptsCallback {

    /**
     * 显示UI
     */
    void display(String message);

    /**
     * 关闭UI
     */
    void closePromptsUi();

    /**
     * 监听联机取消事件
     */
    void monitoringOnlineCancel(HiPayOnlineCancelCallback callback);
}
