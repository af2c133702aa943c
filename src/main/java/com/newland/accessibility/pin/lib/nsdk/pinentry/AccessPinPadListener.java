package com.newland.accessibility.pin.lib.nsdk.pinentry;

/**
 * Adds swipe and key callbacks to PinPadListener, and implementers must supply all nine.
 */
public interface AccessPinPadListener extends PinPadListener {

    //左滑事件
    void onSlidLeft();

    //右滑事件
    void onSlidRight();

    //上滑事件
    void onSlidUp();

    //下滑事件
    void onSlidDown();

    //确认键事件
    void onSlidEnter();

    //退格键事件
    void onSlidBackSpace();

    //取消事件
    void onSlidCancel();

    //有数字按键事件
    void onSlidNumberKey();

    //无数字按键事件
    void onSlidNoDigitKey();
}
