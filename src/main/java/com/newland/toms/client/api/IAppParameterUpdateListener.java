/*
 * Listener interface with one callback that takes no arguments.
 */
package com.newland.toms.client.api;

public interface IAppParameterUpdateListener {
    /**
     * 应用参数更新的回调接口
     */
    void onUpdate();
}
