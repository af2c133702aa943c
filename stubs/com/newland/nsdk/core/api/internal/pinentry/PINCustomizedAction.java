// Stand-in for the device SDK (NSDK) customised action of an accessible keypad gesture.
package com.newland.nsdk.core.api.internal.pinentry;

public class PINCustomizedAction {
}
