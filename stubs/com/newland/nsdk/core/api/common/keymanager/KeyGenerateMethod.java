// Stand-in for the device SDK (NSDK) key generation/loading method.
package com.newland.nsdk.core.api.common.keymanager;

/**
 * CLEAR loads the given key bytes; CIPHER loads bytes encrypted under a key-encryption key;
 * RANDOM makes a random key inside; RANDOM_OUT also hands it out encrypted; TR31 unwraps a TR-31
 * block.
 */
public enum KeyGenerateMethod {
    CLEAR, CIPHER, RANDOM, RANDOM_OUT, TR31
}
