// Stand-in for the device SDK (NSDK) external display text parameters.
package com.newland.nsdk.core.api.external.display;

public class DisplayTextParameters {
}
