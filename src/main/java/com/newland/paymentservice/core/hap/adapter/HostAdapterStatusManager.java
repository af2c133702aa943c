package com.newland.paymentservice.core.hap.adapter;

import com.newland.paymentservice.utils.XLog;

/**
 * 全局单例，管理 HostAdapter 的就绪状态和回调调度。
 * <p>
 * 该管理器提供：
 * <ul>
 *   <li>就绪标记：{@link #onAdapterReady()} / {@link #reset()}</li>
 *   <li>缓存机制：在尚未就绪时自动缓存 hapStatus 的入参和回调</li>
 *   <li>补发策略：就绪时自动通过缓存的 {@link HapStatusCallback} 补发</li>
 * </ul>
 */
public class HostAdapterStatusManager {

    /**
     * 需要执行的回调接口。
     * <p>
     * 在需要执行 hapStatus 时由管理器直接调用。
     *
     * @hide 内部 SDK API
     */
    public interface HapStatusCallback {
        /**
         * 执行实际的 hapStatus 调用。
         *
         * @param requestData 请求数据
         * @param respCode    响应码数组，由实现者填充
         * @return 响应数据
         */
        String onExecute(String requestData, int[] respCode);
    }

    private static final HostAdapterStatusManager INSTANCE = new HostAdapterStatusManager();

    // HostAdapter 就绪标记
    private boolean mIsAdapterReady = false;
    // 缓存的 hapStatus 调用参数
    private String mCachedJsonData;
    private int[] mCachedRespCode;
    // 缓存的回调
    private HapStatusCallback mCachedCallback;
    private boolean mHasCachedCall = false;

    /**
     * 获取单例实例
     *
     * @return HostAdapterStatusManager 实例
     * @hide 内部 SDK API
     */
    public static HostAdapterStatusManager getInstance() {
        return INSTANCE;
    }

    /**
     * 标记 HostAdapter 已就绪。
     * <p>
     * 如果有缓存的 hapStatus 调用，会立即补发。
     * @hide 内部 SDK API
     */
    public synchronized void onAdapterReady() {
        mIsAdapterReady = true;
        XLog.d("=== HostAdapter 初始化完成 ===");

        // 补发缓存中的 hapStatus 调用
        if (mHasCachedCall && mCachedCallback != null) {
            XLog.d("=== 补发缓存的 hapStatus ===");
            // The replay runs on the thread that calls onAdapterReady, inside the lock, and its
            // return value is dropped. If onExecute throws, the cache is not cleared.
            mCachedCallback.onExecute(mCachedJsonData, mCachedRespCode);
            mHasCachedCall = false;
            mCachedJsonData = null;
            mCachedRespCode = null;
            mCachedCallback = null;
        }
    }

    /**
     * 如果 HostAdapter 已就绪，同步执行 hapStatus；
     * 如果 HostAdapter 未就绪，缓存其入参和回调，待就绪后补发，并返回 null。
     * <p>
     * 本方法接收一个 {@link HapStatusCallback} 回调接口，
     * 由管理器在合适的时机直接调用，消除调用方的手动补发逻辑。
     * <p>
     * 由于 synchronized 关键字，检查和执行在同一锁内完成，
     * 消除 TOCTOU 竞态条件。
     *
     * @param jsonData 请求数据
     * @param respCode 响应码
     * @param callback 需要执行的回调接口
     * @return hapStatus 调用结果；未就绪时返回 null
     * @hide 内部 SDK API
     */
    public synchronized String executeHapStatus(String jsonData, int[] respCode, HapStatusCallback callback) {
        if (!mIsAdapterReady) {
            XLog.d("=== HostAdapter 未准备好，缓存本次 hapStatus ===");
            // Only one call is cached. A second call before the adapter is ready overwrites the
            // first, so only the latest request is replayed.
            mCachedJsonData = jsonData;
            mCachedRespCode = respCode;
            mCachedCallback = callback;
            mHasCachedCall = true;
            // respCode must hold at least one element. It reads 0 while the call is deferred; the
            // same array is kept and filled later by the replay.
            respCode[0] = 0;
            return null;
        }
        return callback.onExecute(jsonData, respCode);
    }

    /**
     * HostAdapter 失效时调用。
     * <p>
     * 重置就绪标记和缓存标记，下次重新就绪时不会补发旧的数据。
     * @hide 内部 SDK API
     */
    public synchronized void reset() {
        // Clearing only the flag is enough to stop a replay. The old references stay until the
        // next call overwrites them.
        mIsAdapterReady = false;
        mHasCachedCall = false;
    }
}
