/*
 * Stand-in for the retailer-protocol service host (hiservices), which is outside code: it finds the
 * plug-ins named in its manifest entry, checks their annotation and calls them as the host would.
 */
package com.selveto.hiservices.base;

/**
 * Constants of the host.
 */
public class HiServiceConstant {

    private HiServiceConstant() {
    }

    /** Result of the intermediate answer that tells the caller the request is running */
    public static final String INNERR_FLOW_CODE = "INNER_FLOW";

    /** Manifest meta-data of the host service that names the plug-in classes (comma separated) */
    public static final String META_PLUGINS = "com.selveto.hiservices.PLUGINS";
}
