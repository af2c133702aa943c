package com.newland.nsdk.core.api.internal.pinentry;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.Key;
import com.newland.nsdk.core.api.common.keymanager.SymmetricKey;

import java.util.Map;

/**
 * PINEntry.
 */
public interface PINEntry extends Module {
    
    /**
     * convert a pin block to another pin block.
     *
     * @param parameter conversion parameters
     * @param keyIn     input key
     * @param keyOut    output key
     * @param pinBlock  input pin block
     * @return output pin block
     * @throws NSDKException internal error
     */
    byte[] convertPINBlock(PINConvertParameters parameter, SymmetricKey keyIn, SymmetricKey keyOut,
                           byte[] pinBlock)
            throws NSDKException;
    
    /**
     * verify offlinePIN.
     *
     * @param clearKey       clearKey
     * @param pan            PAN
     * @param randomData     random data
     * @param rsaKey         RSA key
     * @param encryptPinData encryptPIN data
     * @return result
     * @throws NSDKException internal error
     */
    byte[] verifyOfflinePIN(Key clearKey, String pan, byte[] randomData,
                            RSAKey rsaKey, byte[] encryptPinData)
            throws NSDKException;
    
    
    /**
     * start online PIN entry.
     *
     * @param pinEntryKey PIN entry key
     * @param pan         PAN
     * @param panBlock    panBlock
     */
    void startOnlinePINEntry(Key pinEntryKey, String pan, int panBlock,
                             PINEntryParameters parameter, PINEntryListener pinEntryListener)
            throws NSDKException;
    
    /**
     * start online PIN entry.
     *
     * @param pinEntryKey PIN entry key
     * @param pan         PAN
     * @param panBlock    panBlock
     */
    void startOnlinePINEntry(Key pinEntryKey, String pan, int panBlock,
                             PINEntryParameters parameters, RNIBPINEntryListener rnibpinEntryListener)
            throws NSDKException;
    
    /**
     * start offline PIN entry.
     */
    void startOfflinePINEntry(RSAKey rsaKey, int panBlock, PINEntryParameters parameter,
                              PINEntryListener pinEntryListener)
            throws NSDKException;
    
    /**
     * start offline PIN entry.
     */
    void startOfflinePINEntry(RSAKey rsaKey, int panBlock, PINEntryParameters parameters,
                              RNIBPINEntryListener pinEntryListener)
            throws NSDKException;
    
    /**
     * Maps each button to an int array, and takes a separate coord array. This overload returns
     * nothing.
     */
    void initKeyLayout(Map<PINPadButton, int[]> keyLayout, int[] coord) throws NSDKException;
    
    
    /**
     * Same button map as above, but takes a flag for drawing numbers instead of coordinates, and
     * returns a byte array.
     */
    byte[] initKeyLayout(Map<PINPadButton, int[]> keyLayout, boolean isDrawNumber) throws NSDKException;
    
    /**
     * Takes the layout as two byte arrays instead of a button map, and returns bytes like the
     * flag-based overload above.
     */
    byte[] initKeyLayout(byte[] disMode, byte[] disXAx, boolean isDrawNumber) throws NSDKException;
    
    /**
     * Takes no arguments, so it cannot name which of the start calls above it applies to.
     */
    void cancelPINEntry() throws NSDKException;
    
}
