// Stand-in for the device SDK (NSDK) RSA key of offline PIN entry; the same key as ...external.pinentry.RSAKey, so it extends it instead of repeating it.
package com.newland.nsdk.core.api.internal.pinentry;

public class RSAKey extends com.newland.nsdk.core.api.external.pinentry.RSAKey {
}
