// Stand-in for the device SDK (NSDK) module marker type; every module returned by the module
// manager stand-in implements it.
package com.newland.nsdk.core.api.common;

/**
 * A device SDK module, fetched by name from the module manager.
 */
public interface Module {
}
