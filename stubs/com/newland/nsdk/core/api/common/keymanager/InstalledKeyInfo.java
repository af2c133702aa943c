// Stand-in for the device SDK (NSDK) description of one installed key.
package com.newland.nsdk.core.api.common.keymanager;

public class InstalledKeyInfo {
    private final int index;
    private final int type;
    private final int usage;
    private final byte[] kcv;

    public InstalledKeyInfo(int index, int type, int usage, byte[] kcv) {
        this.index = index;
        this.type = type;
        this.usage = usage;
        this.kcv = kcv;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    public int getUsage() {
        return usage;
    }

    public byte[] getKCV() {
        return kcv;
    }
}
