// Stand-in for the device SDK (NSDK) external PIN pad encrypted-PAN parameters.
package com.newland.nsdk.core.api.external.pinentry;

public class CipherPAN {
}
