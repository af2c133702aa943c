// Stand-in for the device SDK (NSDK) PIN block conversion parameters.
package com.newland.nsdk.core.api.internal.pinentry;

public class PINConvertParameters {
}
