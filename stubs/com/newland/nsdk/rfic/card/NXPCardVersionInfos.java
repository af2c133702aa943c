// Stand-in for the contactless (RFIC) SDK's NXP card version record.
package com.newland.nsdk.rfic.card;

public class NXPCardVersionInfos {
    private byte[] hardwareInfo;
    private byte[] softwareInfo;
    private byte[] productionInfo;

    public byte[] getHardwareInfo() {
        return hardwareInfo;
    }

    public void setHardwareInfo(byte[] hardwareInfo) {
        this.hardwareInfo = hardwareInfo;
    }

    public byte[] getSoftwareInfo() {
        return softwareInfo;
    }

    public void setSoftwareInfo(byte[] softwareInfo) {
        this.softwareInfo = softwareInfo;
    }

    public byte[] getProductionInfo() {
        return productionInfo;
    }

    public void setProductionInfo(byte[] productionInfo) {
        this.productionInfo = productionInfo;
    }
}
