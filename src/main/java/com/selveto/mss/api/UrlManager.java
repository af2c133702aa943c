package com.selveto.mss.api;

/**
 * URL templates of the merchant service, filled with String.format by HttpRequester. The base
 * address is a setting; it starts at loopback.
 */
class UrlManager {

    private static final UrlManager INSTANCE = new UrlManager();

    private volatile String baseUrl = "http://127.0.0.1:8080";

    private UrlManager() {
    }

    public static UrlManager getInstance() {
        return INSTANCE;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** %s: device serial number */
    public String getSyncMasterKeyUrl() {
        return baseUrl + "/mss/v1/devices/%s/master-key";
    }

    /** %s: device serial number */
    public String getUploadPaymentFlowUrl() {
        return baseUrl + "/mss/v1/devices/%s/payment-flows";
    }

    /** %s: device serial number, %s: e-mail address */
    public String getSendEmailUrl() {
        return baseUrl + "/mss/v1/devices/%s/receipts/email?to=%s";
    }

    /** %s: device serial number */
    public String getReceiptAddressUrl() {
        return baseUrl + "/mss/v1/devices/%s/receipts/url";
    }

    /** %s: device serial number, %s: sequence number, %s: MD5 of the file */
    public String getUploadLogUrl() {
        return baseUrl + "/mss/v1/devices/%s/logs?sequenceNo=%s&md5=%s";
    }
}
