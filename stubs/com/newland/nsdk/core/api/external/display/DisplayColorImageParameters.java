// Stand-in for the device SDK (NSDK) external display colour image parameters.
package com.newland.nsdk.core.api.external.display;

public class DisplayColorImageParameters {
}
