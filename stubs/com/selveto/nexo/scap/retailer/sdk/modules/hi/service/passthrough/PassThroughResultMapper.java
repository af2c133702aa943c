/*
 * Stand-in for the retailer-protocol SDK (nexo retailer message types), which is outside code:
 * only the members this app uses.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.hi.service.passthrough;

import com.selveto.nexo.scap.retailer.sdk.framework.mapper.BaseBeanMapper;

/**
 * Mapper of the pass-through results.
 */
public class PassThroughResultMapper extends BaseBeanMapper<PassThroughResult> {
}
