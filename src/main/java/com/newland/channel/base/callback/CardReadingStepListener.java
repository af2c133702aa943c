/*
 * Callbacks for the interactive steps of card reading: choosing an application from a list,
 * confirming a PAN, status display updates, card reading and a see-phone prompt. Each step
 * receives a ResultCallback, an index for application choice and a boolean for the rest, which the
 * implementer calls to answer.
 */
package com.newland.channel.base.callback;

import com.newland.channel.base.bean.PanConfirmBean;

import java.util.List;

public interface CardReadingStepListener {

    void onSelectApp(List<String> appList, ResultCallback.IntegerCallback chooseCallBack);

    void onConfirmPan(PanConfirmBean panConfirmBean, ResultCallback.BooleanCallback processingCallBack);

    void statusDisplayUpdate(int code, String message, ResultCallback.BooleanCallback processingCallBack);

    void cardReading(ResultCallback.BooleanCallback processingCallBack);

    void seePhone(ResultCallback.BooleanCallback processingCallBack);
}
