// Stand-in for the device SDK (NSDK) FUTUREX module (device records for remote key loading from
// a FutureX host): keeps the PED identity records in files of the work directory and lists the
// keys held in the stand-in key memory.
package com.newland.nsdk.core.api.internal.futurex;

import com.newland.nsdk.core.api.common.Module;
import com.newland.nsdk.core.api.common.exception.NSDKException;
import com.newland.nsdk.core.api.common.keymanager.InstalledKeyInfo;
import com.newland.nsdk.core.api.common.keymanager.KeyUsage;
import com.newland.nsdk.core.internal.SecureStore;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class FutureX implements Module {
    private File dir;
    private byte certIndex;

    public void setWorkDirectory(String path) throws NSDKException {
        dir = new File(path);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new NSDKException(-1, "cannot use work directory " + path);
        }
    }

    private byte[] read(String name) throws NSDKException {
        if (dir == null) {
            throw new NSDKException(-3, "no work directory");
        }
        File f = new File(dir, name);
        try {
            return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        } catch (Exception e) {
            throw new NSDKException(-1, e.getMessage(), e);
        }
    }

    private void write(String name, byte[] data) throws NSDKException {
        if (dir == null) {
            throw new NSDKException(-3, "no work directory");
        }
        try {
            Files.write(new File(dir, name).toPath(), data);
        } catch (Exception e) {
            throw new NSDKException(-1, e.getMessage(), e);
        }
    }

    public byte[] getPEDI() throws NSDKException {
        return read("PEDI");
    }

    public void setPEDI(byte[] data) throws NSDKException {
        write("PEDI", data);
    }

    public byte[] getPEDK() throws NSDKException {
        return read("PEDK");
    }

    public void setPEDK(byte[] data) throws NSDKException {
        write("PEDK", data);
    }

    public byte[] getPEDV() throws NSDKException {
        return read("PEDV");
    }

    public void setPEDV(byte[] data) throws NSDKException {
        write("PEDV", data);
    }

    public void setDeviceSignCertIndex(byte index) throws NSDKException {
        certIndex = index;
    }

    public List<InstalledKeyInfo> getInstalledKeyInfo() throws NSDKException {
        List<InstalledKeyInfo> out = new ArrayList<>();
        SecureStore store = SecureStore.internal();
        for (KeyUsage usage : KeyUsage.values()) {
            for (int id = 0; id < 256; id++) {
                byte[] k = store.get(usage, id);
                if (k != null) {
                    out.add(new InstalledKeyInfo(id, store.typeOf(usage, id).getCode(), usage.getCode(),
                            SecureStore.kcv(store.typeOf(usage, id), k)));
                }
            }
        }
        return out;
    }

    public int getInstalledKeyNum() throws NSDKException {
        return getInstalledKeyInfo().size();
    }
}
