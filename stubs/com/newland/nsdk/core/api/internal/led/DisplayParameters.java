// Stand-in for the device SDK (NSDK) LED display parameters.
package com.newland.nsdk.core.api.internal.led;

public class DisplayParameters {
}
