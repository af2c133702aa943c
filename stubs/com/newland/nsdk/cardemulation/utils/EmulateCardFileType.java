// Stand-in for the card emulation SDK enum EmulateCardFileType.
package com.newland.nsdk.cardemulation.utils;

public enum EmulateCardFileType {
    T2T_CFG, T2T_NDEF, T4T_CFG, T4T_NDEF
}
