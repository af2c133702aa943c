// Stand-in for the device SDK (NSDK) external signature pad parameters.
package com.newland.nsdk.core.api.external.signature;

public class ExtESignatureParameters {
}
