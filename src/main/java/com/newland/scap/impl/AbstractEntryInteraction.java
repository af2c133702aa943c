/*
 * Empty abstract base implementing DataEntryListener; ScapManager loads subclasses as services.
 */
package com.newland.scap.impl;

import com.newland.paymentservice.listener.DataEntryListener;

public abstract class AbstractEntryInteraction implements DataEntryListener {
}
