/*
 * Callback for card processing: fail with a code, start reading with a step listener, receive read
 * data, or switch to manual entry.
 */
package com.newland.channel.base.callback;

import com.newland.channel.base.bean.CardReadBean;

public interface CardProcessingListener {
    void onFailed(int code, String message);

    void startCardReading(CardReadingStepListener listener);

    void receiveCardReadMsg(CardReadBean bean);

    void goToManual();

}
