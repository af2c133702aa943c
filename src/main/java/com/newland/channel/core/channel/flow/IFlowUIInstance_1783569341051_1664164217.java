/*
 * Registry mapping the key "hipay" to a HiPayFlowUi so the flow UI can be looked up by name. Each
 * call to getFlowUIMap builds a new HashMap and a new HiPayFlowUi, so callers get independent
 * instances and may change the map without affecting others.
 */
package com.newland.channel.core.channel.flow;

import acquire.hipay.HiPayFlowUi;

import com.newland.channel.base.IFlowUI;
import com.newland.channel.base.IFlowUIRegistry;

import java.util.HashMap;
import java.util.Map;

public class IFlowUIInstance_1783569341051_1664164217 implements IFlowUIRegistry {

    @Override
    public Map<String, IFlowUI> getFlowUIMap() {
        Map<String, IFlowUI> flowUimap = new HashMap<>();
        flowUimap.put("hipay", new HiPayFlowUi());
        return flowUimap;
    }

}
