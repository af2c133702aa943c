/*
 * Implements FutureXAPI on top of the futureX module taken from the internal module manager. The
 * PEDI, PEDK and PEDV getters and setters, the installed-key queries and the device-sign
 * certificate index are passed straight to that module. Strings are converted to and from bytes in
 * the platform default charset. Each NSDKException is rethrown as an NSDKDeviceException with the
 * same code and message. getSSLConfig reads TLS certificate and key text from app assets, choosing
 * the set by deviceType, and getHostCommunicator returns a shared TCP communicator. Both
 * constructors set the module's work directory to the app's internal files directory.
 */
package com.newland.nsdk.plugin.rkl.internal;

import android.content.Context;

import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.InstalledKeyInfo;
import com.newland.nsdk.core.api.common.utils.ISOUtils;
import com.newland.nsdk.core.api.common.utils.LogUtils;
import com.newland.nsdk.core.api.internal.NSDKModuleManager;
import com.newland.nsdk.core.api.internal.futurex.FutureX;
import com.newland.nsdk.plugin.rkl.common.DeviceType;
import com.newland.nsdk.plugin.rkl.common.NSDKDeviceException;
import com.newland.nsdk.plugin.rkl.common.utils.FileUtils;
import com.newland.rkl.KeyInfo;
import com.newland.rkl.api.FutureXAPI;
import com.newland.rkl.communicator.futurex.IFutureXHostCommunicator;
import com.newland.rkl.communicator.futurex.tcp.FutureXTcpCommunicator;
import com.newland.rkl.exception.DeviceException;
import com.newland.rkl.utils.ByteUtils;
import com.newland.rkl.utils.ssl.SSLConfig;

import java.util.ArrayList;
import java.util.List;

public class InternalFutureXRKLAPI implements FutureXAPI {

    private static final String TAG = "InternalFutureXRKLAPI";

    /**
     * Used to resolve the files directory at construction and to read TLS assets in getSSLConfig.
     */
    protected Context context;
    protected NSDKModuleManager moduleManager;
    /**
     * Chooses between the pro and dev asset sets in getSSLConfig.
     */
    protected DeviceType deviceType;
    // 加密模块
    protected FutureX futureX;

    /**
     * Asset file names under "pro/futurex/", used only when deviceType is PRO.
     */
    private static final String SERVER_CERT_PRO = "Valor_SSL_Server_Root_CA.crt";
    private static final String CLIENT_CERT_PRO = "Newland_SSL_CLIENT.crt";
    private static final String CLIENT_PRIVATE_KEY_PRO = "newland_client_sslkey.pem";
    /**
     * Asset file names under "dev/futurex/", used for every deviceType other than PRO.
     */
    private static final String SERVER_CERT_DEV = "newland-08X114FP.pem";
    private static final String CLIENT_CERT_DEV = "application-certificate.pem";
    private static final String CLIENT_PRIVATE_KEY_DEV = "application-cert-key.pem";

    public InternalFutureXRKLAPI(Context context, NSDKModuleManager moduleManager, DeviceType deviceType){
        this.context = context;
        this.moduleManager = moduleManager;
        this.deviceType = deviceType;
        // Fetched by the module name "FUTUREX"; if the manager returns null, the setWorkDirectory
        // call below throws NullPointerException.
        this.futureX = (FutureX) moduleManager.getModule("FUTUREX");

        // A failure to set the work directory is only printed, so the object is still built and
        // later module calls run without it.
        try {
            String dir = context.getFilesDir().getAbsolutePath();
            this.futureX.setWorkDirectory(dir);
            LogUtils.d(TAG, "******** getFilesDir().getAbsolutePath(): " + dir);
        } catch (NSDKException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same setup as the three-argument constructor, but deviceType is fixed to PRO, so the pro
     * asset set is used.
     */
    public InternalFutureXRKLAPI(Context context, NSDKModuleManager moduleManager) {
        this.context = context;
        this.moduleManager = moduleManager;
        this.deviceType = DeviceType.PRO;
        this.futureX = (FutureX) moduleManager.getModule("FUTUREX");

        try {
            String dir = context.getFilesDir().getAbsolutePath();
            this.futureX.setWorkDirectory(dir);
            LogUtils.d(TAG, "******** getFilesDir().getAbsolutePath(): " + dir);
        } catch (NSDKException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPEDI() throws DeviceException {
        byte[] pedi;
        try {
            pedi = futureX.getPEDI();
            // Logs the raw bytes as hex before the null check, so this line also runs when the
            // module returns null.
            LogUtils.d(TAG, String.format("******** get pedi buffer: %s", ISOUtils.hexString(pedi)));
        } catch (NSDKException e) {
            e.printStackTrace();
            // Only code and message carry over; the original exception is not attached as cause,
            // unlike the V2 external API.
            throw new NSDKDeviceException(e.getCode(), e.getMessage());
        }

        if (null == pedi) {
            // A null buffer from the module is reported as code -1 rather than returned as null.
            throw new NSDKDeviceException(-1, "Get PEDI from device: null");
        }
        // Decodes with the platform default charset, matching the getBytes() call in setPEDI.
        return new String(pedi);
    }

    @Override
    public void setPEDI(String pedi) throws DeviceException {
        try {
            // A null pedi throws NullPointerException here, before the module is reached.
            futureX.setPEDI(pedi.getBytes());
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage());
        }
    }

    @Override
    public String getPEDK() throws DeviceException {
        byte[] pedk;
        try {
            pedk = futureX.getPEDK();
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage());
        }

        if (null == pedk) {
            // Same null handling as getPEDI, code -1.
            throw new NSDKDeviceException(-1, "Get PEDK from device: null");
        }
        return new String(pedk);
    }

    @Override
    public void setPEDK(String pedk) throws DeviceException {
        try {
            // Encoded with the platform default charset, the same one getPEDK decodes with.
            futureX.setPEDK(pedk.getBytes());
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage());
        }
    }

    @Override
    public String getPEDV() throws DeviceException {
        byte[] pedv;
        try {
            pedv = futureX.getPEDV();
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage());
        }

        if (null == pedv) {
            // Same null handling as getPEDI, code -1.
            throw new NSDKDeviceException(-1, "Get PEDV from device: null");
        }
        return new String(pedv);
    }

    @Override
    public void setPEDV(String pedv) throws DeviceException {
        try {
            futureX.setPEDV(pedv.getBytes());
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage());
        }
    }

    @Override
    public int getInstalledKeyNum() throws DeviceException {
        try {
            // The count comes from the module as is; it is not derived from getInstalledKeyInfo.
            return futureX.getInstalledKeyNum();
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage());
        }
    }

    @Override
    public List<KeyInfo> getInstalledKeyInfo() throws DeviceException {
        List<KeyInfo> keyInfos;
        try {
            // Created first so that a null or empty module result yields an empty list, not null.
            keyInfos = new ArrayList<>();
            List<InstalledKeyInfo> keys = futureX.getInstalledKeyInfo();
            if (keys != null && keys.size() > 0) {
                for (InstalledKeyInfo key : keys) {
                    KeyInfo keyInfo = new KeyInfo();
                    keyInfo.setIndex(key.getIndex());
                    keyInfo.setType(key.getType());
                    keyInfo.setUsage(key.getUsage());
                    // A key without a KCV keeps kcv unset on its KeyInfo; otherwise the KCV bytes
                    // are stored as a hex string.
                    if (key.getKCV() != null)
                        keyInfo.setKcv(ByteUtils.hexString(key.getKCV()));
                    keyInfos.add(keyInfo);
                }
            }
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage());
        }
        return keyInfos;
    }

    @Override
    public SSLConfig getSSLConfig() throws DeviceException {
        String serverCertFile;
        String clientCertFile;
        String clientPrivateKeyFile;
        // Only PRO selects the pro assets; every other device type falls through to the dev
        // assets.
        if (deviceType == DeviceType.PRO) {
            serverCertFile = String.format("pro/futurex/%s", SERVER_CERT_PRO);
            clientCertFile = String.format("pro/futurex/%s", CLIENT_CERT_PRO);
            clientPrivateKeyFile = String.format("pro/futurex/%s", CLIENT_PRIVATE_KEY_PRO);
        } else {
            serverCertFile = String.format("dev/futurex/%s", SERVER_CERT_DEV);
            clientCertFile = String.format("dev/futurex/%s", CLIENT_CERT_DEV);
            clientPrivateKeyFile = String.format("dev/futurex/%s", CLIENT_PRIVATE_KEY_DEV);
        }
        SSLConfig sslConfig = new SSLConfig();
        // Assets are read on each call, so each SSLConfig holds fresh copies of the certificate
        // and key text.
        String serverCert = FileUtils.readFromAssets(context, serverCertFile);
        sslConfig.setServerCert(serverCert);
        String clientCert = FileUtils.readFromAssets(context, clientCertFile);
        sslConfig.setClientCert(clientCert);
        String clientPrivateKey = FileUtils.readFromAssets(context, clientPrivateKeyFile);
        sslConfig.setClientPrivateKey(clientPrivateKey);
        return sslConfig;
    }

    @Override
    public IFutureXHostCommunicator getHostCommunicator() {
        // Returns the shared instance from getInstance() on every call.
        return FutureXTcpCommunicator.getInstance();
    }

    @Override
    public void setDeviceSignCertIndex(byte certificateIndex) throws DeviceException {
        try {
            // The index byte is passed to the module unchanged, with no range check here.
            futureX.setDeviceSignCertIndex(certificateIndex);
        } catch (NSDKException e) {
            e.printStackTrace();
            throw new NSDKDeviceException(e.getCode(), e.getMessage());
        }
    }
}
