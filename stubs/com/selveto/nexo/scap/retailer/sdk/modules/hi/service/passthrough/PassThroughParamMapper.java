/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.hi.service.passthrough;

import com.selveto.nexo.scap.casp.msgdef.DocumentWrapper;
import com.selveto.nexo.scap.retailer.sdk.framework.mapper.BaseParamMapper;

/**
 * Maps a pass-through request to and from its message: the message is the body.
 */
public class PassThroughParamMapper extends BaseParamMapper<PassThroughParam> {

    @Override
    protected void doParam2Wrapper(DocumentWrapper wrapper, PassThroughParam param) {
        wrapper.setBody(param.getMessage());
    }

    @Override
    protected void doWrapper2Param(DocumentWrapper wrapper, PassThroughParam param) {
        param.setMessage(wrapper.getBody() == null ? null : wrapper.getBody().toString());
    }
}
