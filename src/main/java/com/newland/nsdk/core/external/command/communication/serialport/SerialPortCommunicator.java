/*
 * Adapts a serial-port driver to the NSDK communicator interface. getInstance keeps one shared
 * communicator and replaces it when the context, type or listener differs. The constructor maps
 * the external type to a serial port type and tries to build a driver. open builds a fresh driver
 * from the current settings if not connected and opens it, while close closes it and marks the
 * state DISCONNECTED. clear, send, receive and sendInterrupt refuse to run in the disconnecting or
 * disconnected states and otherwise pass straight to the driver.
 */
package com.newland.nsdk.core.external.command.communication.serialport;

import android.content.Context;

import com.newland.nsdk.core.api.common.exception.NSDKCommunicationException;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.serialport.BaudRate;
import com.newland.nsdk.core.api.common.serialport.DataBits;
import com.newland.nsdk.core.api.common.serialport.ParityBit;
import com.newland.nsdk.core.api.common.serialport.SerialPortSettings;
import com.newland.nsdk.core.api.common.serialport.StopBits;
import com.newland.nsdk.core.api.common.utils.LogUtils;
import com.newland.nsdk.core.api.external.communication.CommunicatorListener;
import com.newland.nsdk.core.api.external.communication.ExternalCommunicatorState;
import com.newland.nsdk.core.api.external.communication.ExternalCommunicatorType;
import com.newland.nsdk.core.api.external.communication.NSDKCommunicator;
import com.newland.nsdk.core.external.command.communication.CommunicatorExtension;
import com.newland.nsdk.core.external.command.communication.ExternalCommunicationManager;

public class SerialPortCommunicator implements NSDKCommunicator, CommunicatorExtension {
    /**
     * Volatile so the unlocked null check in getInstance sees a fully published instance.
     */
    private static volatile SerialPortCommunicator instance = null;

    /**
     * Static, so every instance shares one driver and each new instance or open call overwrites
     * it.
     */
    private static SerialPortDriver driver;

    private Context context;
    private ExternalCommunicatorType type;
    private SerialPortSettings settings;

    private CommunicatorListener listener;
    private ExternalCommunicatorState state;

    private SerialPortManager manager;
    private SerialPortType portType;

    /**
     * Volatile because isConnected reads it without holding a lock.
     */
    private volatile boolean connected = false;

    private SerialPortCommunicator(Context context, ExternalCommunicatorType type, CommunicatorListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
        manager = SerialPortManager.getInstance(context);

        // RS232 is the fallback for RS232 itself and any type not matched below.
        SerialPortType typeTemp = SerialPortType.RS232;
        switch (type) {
            case RS232B:
                typeTemp = SerialPortType.RS232B;
                break;
            case PINPAD:
                typeTemp = SerialPortType.PINPAD;
                break;
            case USB_DEVICE:
                typeTemp = SerialPortType.USB_DEVICE;
                break;
            case USB_HOST:
                typeTemp = SerialPortType.USB_HOST;
                break;
            default:
                break;
        }
        portType = typeTemp;
        try {
            // settings has not been assigned yet, so null is passed here. On failure the error is
            // only logged, and driver keeps its previous value.
            driver = manager.createDriver(typeTemp, settings);
        } catch (NSDKException e) {
            LogUtils.e("SerialPortCommunicator","SerialPort communicator create error");
            e.printStackTrace();
        }
    }

    // Recreates the shared instance whenever the context, type or listener changes.
    public static SerialPortCommunicator getInstance(Context context, ExternalCommunicatorType type, CommunicatorListener listener) {
        if (instance == null) {
            synchronized (SerialPortCommunicator.class) {
                // The check is repeated under the lock because another thread may have set
                // instance after the first null test.
                if (instance == null || instance.context != context || instance.type != type || instance.listener != listener) {
                    instance = new SerialPortCommunicator(context, type, listener);
                }
            }
        } else if (instance.context != context || instance.type != type || instance.listener != listener) {
            instance = new SerialPortCommunicator(context, type, listener);
        }

        return instance;
    }

    @Override
    public void clear() throws NSDKException {
        // state is null both before the first open and after any open, so this check only blocks
        // after close has set DISCONNECTED.
        if (state == ExternalCommunicatorState.DISCONNECTTING || state == ExternalCommunicatorState.DISCONNECTED) {
            throw new NSDKCommunicationException(-10206, "Failed to send data.");
        }
        driver.clear();
    }

    @Override
    public void close(int timeout) throws NSDKException {
        // Closing an unconnected communicator is a no-op, so repeated close calls are harmless.
        if (!connected) {
            return;
        }
        driver.close();
        connected = false;
        state = ExternalCommunicatorState.DISCONNECTED;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void open(int timeout) throws NSDKException {
        if (!connected) {
            // Built here so the current settings apply and a creation error reaches the caller.
            driver = manager.createDriver(portType, settings);
        }
        // If already connected, the existing driver is opened again without being rebuilt.
        driver.open();
        connected = true;
        // Resetting state to null lifts the disconnected block that close set, so send and receive
        // work again.
        state = null;
    }

    @Override
    public synchronized byte[] receive(int timeout) throws NSDKException {
        if (state == ExternalCommunicatorState.DISCONNECTTING || state == ExternalCommunicatorState.DISCONNECTED) {
            throw new NSDKCommunicationException(-10206, "Failed to send data.");
        }

        // 512 is passed as the read length, together with the caller's timeout.
        return driver.read(512, timeout);
    }

    @Override
    public synchronized void send(byte[] buffer, int timeout) throws NSDKException {
        if (state == ExternalCommunicatorState.DISCONNECTTING || state == ExternalCommunicatorState.DISCONNECTED) {
            throw new NSDKCommunicationException(-10206, "Failed to send data.");
        }

        driver.write(buffer, timeout);
    }

    @Override
    public void sendInterrupt(byte[] bytes, int timeout) throws NSDKException {
        if (state == ExternalCommunicatorState.DISCONNECTTING || state == ExternalCommunicatorState.DISCONNECTED) {
            throw new NSDKCommunicationException(-10206, "Failed to send data.");
        }

        driver.write(bytes, timeout);
    }

    @Override
    public void setCommunicationTimeout(int sendTimeout, int receiveTimeout) {
        // The timeouts are stored on the global manager, not on this communicator or its driver.
        ExternalCommunicationManager.getInstance().setSendTimeout(sendTimeout);
        ExternalCommunicationManager.getInstance().setReceiveTimeout(receiveTimeout);
    }

    public void setSettings(SerialPortSettings settings) {
        // Null selects 115200 baud, 8 data bits, no parity and one stop bit, with the final flag
        // false. Call this before open, because open builds the driver from these settings.
        if (settings == null) {
            this.settings = new SerialPortSettings(BaudRate.BPS115200, DataBits.DATA_BIT_8, ParityBit.NO_CHECK, StopBits.STOP_BIT_ONE, false);
        } else {
            this.settings = settings;
        }
    }
}
