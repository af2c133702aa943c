/*
 * Base for fragment callbacks that delivers a result only once. The first onResult marks the
 * callback done and posts doOnResult through ThreadExecutor.runOnUiThread; later results and
 * events are only logged and dropped.
 */
package com.newland.accessibility.pin.lib.ui.base;

import com.newland.accessibility.pin.basic.log.NLLog;
import com.newland.accessibility.pin.basic.thread.ThreadExecutor;

/**
 * description：防止callback回调多次
 */
public abstract class AbstractFragmentCallback<T> implements IFragmentCallback<T> {

    boolean isDone = false;

    @Override
    public void onResult(String resultName, T t) {
        //防止重复回调
        if (isDone) {
            NLLog.e("this callback can only be called once!!!");
            return;
        }
        // Set before posting, so a second call arriving before the posted work runs is still
        // refused.
        isDone = true;
        ThreadExecutor.runOnUiThread(() -> {
            doOnResult(resultName, t);
        });

    }

    @Override
    public void onHandleEvent(String eventName, T t) {
        //防止重复回调
        if (isDone) {
            NLLog.e("this callback is done!!!");
            return;
        }
        // Unlike results, events run directly on the calling thread and may arrive any number of
        // times until a result comes.
        doHandleEvent(eventName, t);
    }

    /**
     * @param eventName 处理事件名称
     * @param t         返回参数
     */
    public void doHandleEvent(String eventName, T t) {
    }

    public abstract void doOnResult(String resultName, T t);
}
