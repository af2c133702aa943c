/*
 * Holds the state shared by RKL processors (configuration, listener, device API, run status and an
 * optional file lock) and the common way a run ends.
 */
package com.newland.rkl.processor;

import android.os.Build;
import android.util.Log;

import com.newland.rkl.RKLListener;
import com.newland.rkl.RKLStatus;
import com.newland.rkl.TaskExecutor;
import com.newland.rkl.api.RKLAPI;
import com.newland.rkl.config.RKLConfig;
import com.newland.rkl.exception.RKLException;

import java.nio.channels.FileLock;

public class ProcessorBase {

    protected RKLConfig config;
    protected RKLListener listener;
    protected RKLAPI api;
    /**
     * Volatile because start runs on the caller's thread while the flow runs through TaskExecutor;
     * ENDED means idle and is required before a new API can be set.
     */
    protected volatile RKLStatus status = RKLStatus.ENDED;
    protected FileLock fileLock;

    /**
     * 释放文件锁
     */
    protected void releaseFileLock() {
        // The lock is released only on devices whose manufacturer is Newland; elsewhere it is left
        // as is.
        if ("Newland".equalsIgnoreCase(Build.MANUFACTURER)) {
            if (fileLock != null) {
                try {
                    fileLock.release();
                    fileLock.channel().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected void fail(int errCode, String errMsg) {
        // Status goes to ENDED before the listener is told, so the listener already sees an idle
        // processor.
        status = RKLStatus.ENDED;
        listener.onStatusChanged(RKLStatus.ENDED, errCode, errMsg);
        // 关闭TaskExecutor Debug开关
        TaskExecutor.setDebugEnabled(false);
        // 当前Release文件锁
        releaseFileLock();
    }

    /**
     * 设置并保存api实例
     * 如果RKL流程已经开始，将不允许修改api实例
     *
     * @param api api实例
     * @throws RKLException 空指针异常，api为空
     */
    public void setApi(RKLAPI api) throws RKLException {
        if (api == null) {
            throw new RKLException(2, "RKL API is null.");
        }
        if (status != RKLStatus.ENDED) {
            throw new RKLException(1, "RKL process is already started, not allowed to set RKL API.");
        }
        this.api = api;
    }

    /**
     * 获取RKL地址
     */
    public String getBaseUrl() {
        String baseUrl = String.format("https://%s:%s/", config.getURL(), config.getPORT());
        Log.d("ProcessorBase", String.format("RKL base url: %s", baseUrl));
        return baseUrl;
    }
}
