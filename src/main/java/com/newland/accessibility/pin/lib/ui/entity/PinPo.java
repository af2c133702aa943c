package com.newland.accessibility.pin.lib.ui.entity;

/**
 * Output of the PIN pages: the PIN block and KSN on success, or the reason of a failure.
 */
public class PinPo {

    private byte[] pinBlock;
    private byte[] ksn;
    private FailedReason failReason;

    public PinPo(byte[] pinBlock, byte[] ksn) {
        this.pinBlock = pinBlock;
        this.ksn = ksn;
    }

    public PinPo(FailedReason failReason) {
        this.failReason = failReason;
    }

    public byte[] getPinBlock() {
        return pinBlock;
    }

    public byte[] getKsn() {
        return ksn;
    }

    public FailedReason getFailReason() {
        return failReason;
    }
}
