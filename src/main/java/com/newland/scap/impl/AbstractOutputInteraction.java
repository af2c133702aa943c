/*
 * Empty abstract base implementing DataOutputListener; ScapManager loads subclasses as services.
 */
package com.newland.scap.impl;

import com.newland.paymentservice.listener.DataOutputListener;

public abstract class AbstractOutputInteraction implements DataOutputListener {
}
