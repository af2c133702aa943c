/*
 * Empty abstract base implementing DataPrintListener; ScapManager loads subclasses as services.
 */
package com.newland.scap.impl;

import com.newland.paymentservice.listener.DataPrintListener;

public abstract class AbstractPrintInteraction implements DataPrintListener {
}
