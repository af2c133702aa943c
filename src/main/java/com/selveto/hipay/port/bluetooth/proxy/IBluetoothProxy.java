/*
 * Declares a Bluetooth link contract: connect to a given or the last device, exchange raw bytes,
 * report the connected device, and disconnect.
 */
package com.selveto.hipay.port.bluetooth.proxy;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

public interface IBluetoothProxy {
    void connect(Context context, BluetoothDevice bluetoothDevice) throws Exception;

    void write(byte[] bytes) throws Exception;

    byte[] read() throws Exception;

    BluetoothDevice getConnectDevice();

    void connectLast(Context context) throws Exception;

    boolean disconnect();
}
