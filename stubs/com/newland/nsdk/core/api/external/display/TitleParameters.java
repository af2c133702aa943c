// Stand-in for the device SDK (NSDK) external display title parameters.
package com.newland.nsdk.core.api.external.display;

public class TitleParameters {
}
