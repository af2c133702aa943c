/*
 * Wraps one SDK serial-port driver behind open, write, read, flush and close. The constructor
 * fixes the port type and baud rate. open creates the driver on its first call and reuses it on
 * later calls. Until a driver exists, write returns false, read returns null, and flush and close
 * do nothing. Every SDK exception is caught here and never reaches the caller.
 */
package com.selveto.hipay.hal.port;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.serialport.BaudRate;
import com.newland.nsdk.core.api.common.serialport.DataBits;
import com.newland.nsdk.core.api.common.serialport.ParityBit;
import com.newland.nsdk.core.api.common.serialport.SerialPortSettings;
import com.newland.nsdk.core.api.common.serialport.StopBits;
import com.newland.nsdk.core.external.command.communication.serialport.SerialPortDriver;
import com.newland.nsdk.core.external.command.communication.serialport.SerialPortManager;
import com.newland.nsdk.core.external.command.communication.serialport.SerialPortType;
import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.hal.ConnectMode;
import com.selveto.hipay.hal.ServiceHelper;

/**
 * A serial port of the terminal itself (RS232 or USB host), 8N1 at the given baud rate. Failures
 * are logged and reported as false / null, never thrown.
 */
public class BPort {
    private final SerialPortType type;
    private final int baudRate;
    private SerialPortDriver driver;

    public BPort(int connectMode, int baudRate) {
        // Any connect mode other than USB_HOST, including unrelated ones, selects RS232.
        this.type = connectMode == ConnectMode.USB_HOST ? SerialPortType.USB_HOST : SerialPortType.RS232;
        this.baudRate = baudRate;
    }

    private static BaudRate baud(int rate) {
        // Only the four listed rates map directly; any other value, for example 4800 or 230400,
        // silently becomes 115200.
        switch (rate) {
            case 9600:
                return BaudRate.BPS9600;
            case 19200:
                return BaudRate.BPS19200;
            case 38400:
                return BaudRate.BPS38400;
            case 57600:
                return BaudRate.BPS57600;
            default:
                return BaudRate.BPS115200;
        }
    }

    public boolean open() {
        try {
            // The driver is built once with the settings fixed at construction; later open calls
            // skip this step and reuse it.
            if (driver == null) {
                driver = SerialPortManager.getInstance(ServiceHelper.getInstance().getContext())
                        .createDriver(type, new SerialPortSettings(baud(baudRate), DataBits.DATA_BIT_8,
                                ParityBit.NO_CHECK, StopBits.STOP_BIT_ONE, false));
            }
            // Runs on every open call, even when this driver has been opened before.
            driver.open();
            return true;
        } catch (NSDKException e) {
            LoggerUtils.e("BPort open error", e);
            return false;
        }
    }

    public boolean write(byte[] data) {
        if (driver == null) {
            return false;
        }
        try {
            // Uses a fixed timeout of 3000. A timeout or failure surfaces as an exception and is
            // reported as false.
            driver.write(data, 3000);
            return true;
        } catch (NSDKException e) {
            LoggerUtils.e("BPort write error", e);
            return false;
        }
    }

    /**
     * @return up to len bytes that came within timeout ms, or null
     */
    public byte[] read(int len, int timeout) {
        // Null means either no driver yet or a read error; callers cannot tell these apart from
        // the return value.
        if (driver == null) {
            return null;
        }
        try {
            return driver.read(len, timeout);
        } catch (NSDKException e) {
            LoggerUtils.e("BPort read error", e);
            return null;
        }
    }

    public void flush() {
        if (driver != null) {
            try {
                driver.clear();
            } catch (NSDKException e) {
                LoggerUtils.e("BPort flush error", e);
            }
        }
    }

    /**
     * The driver reference is kept after close, so a later open reopens the same driver.
     */
    public void close() {
        if (driver != null) {
            try {
                driver.close();
            } catch (NSDKException e) {
                LoggerUtils.e("BPort close error", e);
            }
        }
    }
}
