/*
 * Gives a key loading run what the device holds for the PEDI, PEDK and PEDV exchange: the three
 * texts as get/set pairs, the count and details of installed keys, the TLS settings, and the host
 * communicator. setDeviceSignCertIndex selects a certificate by a byte index. Each method can fail
 * with DeviceException.
 */
package com.newland.rkl.api;

import com.newland.rkl.KeyInfo;
import com.newland.rkl.communicator.futurex.IFutureXHostCommunicator;
import com.newland.rkl.exception.DeviceException;
import com.newland.rkl.utils.ssl.SSLConfig;

import java.util.List;

/**
 * Device side of the FutureX key loading protocol: the PEDI/PEDK/PEDV exchange texts, the TLS
 * material and the installed keys.
 */
public interface FutureXAPI extends RKLAPI {

    String getPEDI() throws DeviceException;

    void setPEDI(String pedi) throws DeviceException;

    String getPEDK() throws DeviceException;

    void setPEDK(String pedk) throws DeviceException;

    String getPEDV() throws DeviceException;

    void setPEDV(String pedv) throws DeviceException;

    int getInstalledKeyNum() throws DeviceException;

    List<KeyInfo> getInstalledKeyInfo() throws DeviceException;

    SSLConfig getSSLConfig() throws DeviceException;

    IFutureXHostCommunicator getHostCommunicator() throws DeviceException;

    void setDeviceSignCertIndex(byte certificateIndex) throws DeviceException;
}
