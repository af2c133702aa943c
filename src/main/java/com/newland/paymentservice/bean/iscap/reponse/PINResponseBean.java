/*
 * Returns the result of a PIN entry screen as two byte arrays, the enciphered block of the entered
 * PIN and the SW1SW2 status word. Both are set either through setters or through the chained
 * Builder.
 */
package com.newland.paymentservice.bean.iscap.reponse;

import com.newland.paymentservice.bean.AbstractResponseBean;

/**
 * description:银行卡密码输入界面
 */
public class PINResponseBean extends AbstractResponseBean {




    /**
     * 输入密码所对应的密文。
     */
    private byte[] pinBlock;
    /**
     * 状态码 SW1SW2
     */
    private byte[] sw1Sw2;

    public PINResponseBean(){

    }

    /**
     * The builder's arrays are assigned by reference, not copied, and the getters return the same
     * arrays, so changing a returned array changes this bean; no length is checked on either.
     */
    private PINResponseBean(Builder builder) {
        pinBlock = builder.pinBlock;
        sw1Sw2 = builder.sw1Sw2;
    }

    public static Builder builder() {
        return new Builder();
    }

    public byte[] getPinBlock() {
        return pinBlock;
    }

    public void setPinBlock(byte[] pinBlock) {
        this.pinBlock = pinBlock;
    }

    public byte[] getSw1Sw2() {
        return sw1Sw2;
    }

    public void setSw1Sw2(byte[] sw1Sw2) {
        this.sw1Sw2 = sw1Sw2;
    }

    public static class Builder {
        private byte[] pinBlock;
        private byte[] sw1Sw2;

        public Builder() {
        }

        public Builder pinBlock(byte[] val) {
            pinBlock = val;
            return this;
        }

        public Builder sw1Sw2(byte[] val) {
            sw1Sw2 = val;
            return this;
        }

        public PINResponseBean build() {
            return new PINResponseBean(this);
        }
    }
}
