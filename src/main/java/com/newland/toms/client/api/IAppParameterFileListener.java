/*
 * Callback that delivers a parameter file as a ParcelFileDescriptor on success, or an error code
 * and message.
 */
package com.newland.toms.client.api;

import android.os.ParcelFileDescriptor;

public interface IAppParameterFileListener {
    void onGetParameterFileSuccess(ParcelFileDescriptor parcelFileDescriptor);

    void onError(int errCode, String msg);
}
