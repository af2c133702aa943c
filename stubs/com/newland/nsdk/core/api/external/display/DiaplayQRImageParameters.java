// Stand-in for the device SDK (NSDK) external display QR image parameters (name as the SDK spells it).
package com.newland.nsdk.core.api.external.display;

public class DiaplayQRImageParameters {
}
