// Stand-in for the device SDK (NSDK) serial port settings.
package com.newland.nsdk.core.api.common.serialport;

public class SerialPortSettings {
    private final BaudRate baudRate;
    private final DataBits dataBits;
    private final ParityBit parityBit;
    private final StopBits stopBits;
    private final boolean flowControl;

    public SerialPortSettings(BaudRate baudRate, DataBits dataBits, ParityBit parityBit, StopBits stopBits,
                              boolean flowControl) {
        this.baudRate = baudRate;
        this.dataBits = dataBits;
        this.parityBit = parityBit;
        this.stopBits = stopBits;
        this.flowControl = flowControl;
    }

    public BaudRate getBaudRate() {
        return baudRate;
    }

    public DataBits getDataBits() {
        return dataBits;
    }

    public ParityBit getParityBit() {
        return parityBit;
    }

    public boolean isFlowControl() {
        return flowControl;
    }

    public StopBits getStopBits() {
        return stopBits;
    }
}
