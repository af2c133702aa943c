/*
 * Callback that receives one entered amount as a BigDecimal.
 */
package com.newland.nsdk.core.api.external.keyboard;

import java.math.BigDecimal;

public interface AmountListener {

    void onResult(BigDecimal amount);
}
