// Stand-in for the device SDK (NSDK) serial port manager: makes port drivers and holds the
// stand-in devices (SerialPeer) attached to each port.
package com.newland.nsdk.core.external.command.communication.serialport;

import android.content.Context;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.serialport.SerialPortSettings;

import java.util.EnumMap;
import java.util.Map;

public class SerialPortManager {
    private static final SerialPortManager INSTANCE = new SerialPortManager();
    private final Map<SerialPortType, SerialPeer> peers = new EnumMap<>(SerialPortType.class);

    public static SerialPortManager getInstance(Context context) {
        return INSTANCE;
    }

    public SerialPortDriver createDriver(SerialPortType type, SerialPortSettings settings) throws NSDKException {
        if (type == null) {
            throw new NSDKException(-6, "no port type");
        }
        return new SerialPortDriver(this, type, settings);
    }

    public synchronized void attach(SerialPortType type, SerialPeer peer) {
        if (peer == null) {
            peers.remove(type);
        } else {
            peers.put(type, peer);
        }
    }

    public synchronized SerialPeer getPeer(SerialPortType type) {
        return peers.get(type);
    }
}
