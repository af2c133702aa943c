/*
 * Receives one outcome from RFICCardReader.active: a card, a timeout, an error or a cancel.
 */
package com.newland.nsdk.rfic;

import com.newland.nsdk.rfic.card.RFICCard;

public interface RFICActiveCallback {

	void onSuccess(RFICCard card);

	void onTimeout();

	void onError(int errorCode, String message);

	void onCancel();

}
