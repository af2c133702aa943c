// Stand-in for the device SDK (NSDK) external display picture parameters.
package com.newland.nsdk.core.api.external.display;

public class PictureParameters {
}
