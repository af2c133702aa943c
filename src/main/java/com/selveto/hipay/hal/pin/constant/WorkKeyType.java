package com.selveto.hipay.hal.pin.constant;

/**
 * Pin/Mac/Data key type.
 */
public enum WorkKeyType {

    // PIN key type, used to generate PIN block.
    PIN_KEY,

    // MAC key type, used to generate MAC.
    MAC_KEY,

    // DATA key, used to encrypt and decrypt data.
    DATA_KEY
}
