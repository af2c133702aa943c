// Stand-in for the device SDK (NSDK) serial port selector.
package com.newland.nsdk.core.external.command.communication.serialport;

public enum SerialPortType {
    RS232, RS232B, PINPAD, USB_DEVICE, USB_HOST
}
