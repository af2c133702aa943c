package com.newland.nsdk.rfic.enums;

/**
 * Codes are fixed option numbers, not ordinals, and 0x01 and 0x07 are absent. The five options
 * PICC, SM, PDCAP, failed-auth and HW share their codes with ConfigurationInfoType.
 */
public enum CardConfigurationOption {
    PICC_CFG((byte) 0x00), //PICC 0 Configure (protects against subsequent card activation)
    ATS_UPDATE((byte) 0x02), //ATS 0 Update (configures ATS null length)
    SAK_UPDATE((byte) 0x03),// SAK 0 Update
    SM_CFG((byte) 0x04), //Secure Messaging 0 Configuration (EV1.0 Card, only when Random ID is used): On card response use mirroring
    PDCAP_CFG((byte) 0x05), //PDCap 0 Configuration
    DF_NAME((byte) 0x06),  //DF Name 0 Configuration (Including the end user enablement)
    FILE_RENAMING((byte) 0x08), // File Renaming 0 Configuration
    VALUE_FILE_CFG((byte) 0x09), // Value File Configuration (only for EV1.0 Card)
    FALIED_AUTH_COUNT((byte) 0x0A), // Failed Authentication Counter Configuration
    HW_CFG((byte) 0x0B), // Hardware Configuration (EV1.0 card activate predefined hardware feature if supported)
    ;

    public byte code;

    CardConfigurationOption(byte param) {
        this.code = param;
    }

    public byte getCode() {
        return this.code;
    }
}
