/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.casp.msgdef.message.datatypes.datetime;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A point in time written as ISO 8601 (yyyy-MM-dd'T'HH:mm:ss.SSSXXX). A new one holds now.
 */
public class ISODateTime implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String value;

    public ISODateTime() {
        this(new Date());
    }

    public ISODateTime(Date date) {
        this.value = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).format(date);
    }

    @Override
    public String toString() {
        return value;
    }
}
