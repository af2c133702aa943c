// Stand-in for the card emulation SDK enum EmulateCardType.
package com.newland.nsdk.cardemulation.utils;

public enum EmulateCardType {
    T2T, T4T
}
