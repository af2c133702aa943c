/*
 * Deprecated callback that combines an update notice, parameter-file delivery and error reporting
 * in one interface, so implementers must handle all three.
 */
package com.newland.toms.client.api;

import android.os.ParcelFileDescriptor;

/**
 * 此接口已被{@link IAppParameterUpdateListener},{@link IAppParameterFileListener}替代
 */
@Deprecated
public interface IAppParameterListener{
    void onUpdate();
    void onGetParameterFileSuccess(ParcelFileDescriptor parcelFileDescriptor);
    void onError(int errCode, String msg);
}
