/*
 * Callback receiving an AID XML configuration name with an Android parcel file descriptor.
 */
package com.newland.channel.base.callback;

import android.os.ParcelFileDescriptor;

public interface AidXmlConfigListener {

    void aidXmlConfig(String xmlName, ParcelFileDescriptor parcelFileDescriptor);
}
