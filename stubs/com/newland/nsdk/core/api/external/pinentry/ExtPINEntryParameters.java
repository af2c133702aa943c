// Stand-in for the device SDK (NSDK) external PIN pad PIN entry parameters.
package com.newland.nsdk.core.api.external.pinentry;

public class ExtPINEntryParameters {
}
