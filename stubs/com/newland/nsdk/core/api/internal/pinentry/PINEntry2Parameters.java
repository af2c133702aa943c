// Stand-in for the device SDK (NSDK) accessible PIN entry parameters.
package com.newland.nsdk.core.api.internal.pinentry;

public class PINEntry2Parameters extends PINEntryParameters {
}
