/*
 * Stand-in for the retailer-protocol service host (hiservices), which is outside code: it finds the
 * plug-ins named in its manifest entry, checks their annotation and calls them as the host would.
 */
package com.selveto.hiservices.services.passthrough;

import com.selveto.nexo.scap.retailer.sdk.modules.hi.service.passthrough.PassThroughParam;

/**
 * A pass-through plug-in: gets the caller's message and answers one or more times.
 */
public abstract class PassThroughService {

    public abstract void passThrough(PassThroughParam param, PassThroughCallback callback);

    public interface PassThroughCallback {
        void onResult(String result, boolean endFlag);
    }
}
