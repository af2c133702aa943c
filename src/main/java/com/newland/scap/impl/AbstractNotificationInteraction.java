/*
 * Empty abstract base implementing DataNotificationListener; ScapManager loads subclasses as
 * services.
 */
package com.newland.scap.impl;

import com.newland.paymentservice.listener.DataNotificationListener;

public abstract class AbstractNotificationInteraction implements DataNotificationListener {
}
