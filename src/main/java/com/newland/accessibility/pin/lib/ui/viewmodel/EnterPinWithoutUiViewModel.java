/*
 * Reuses the base PIN entry flow with no guide text and a null listener handed to the backend.
 */
package com.newland.accessibility.pin.lib.ui.viewmodel;

import com.newland.accessibility.pin.basic.listener.OnPinListener;

public class EnterPinWithoutUiViewModel extends BasePinViewModel {

    @Override
    protected void playGuideText() {

    }

    @Override
    protected OnPinListener getPinEntryListener() {
        return null;
    }


}
