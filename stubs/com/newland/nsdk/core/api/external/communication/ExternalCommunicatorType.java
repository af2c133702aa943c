// Stand-in for the device SDK (NSDK) communicator type.
package com.newland.nsdk.core.api.external.communication;

public enum ExternalCommunicatorType {
    RS232, RS232B, PINPAD, USB_DEVICE, USB_HOST, BLUETOOTH
}
