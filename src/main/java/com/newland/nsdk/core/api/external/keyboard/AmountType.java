/*
 * Two amount kinds: an ordinary default amount and a tip.
 */
package com.newland.nsdk.core.api.external.keyboard;

public enum AmountType {

    DEFAULT,
    TIP;
}
