/*
 * Registry mapping the key "hipay" to a HiPayProcessor so the processor can be looked up by name.
 * Each call to getProcessorMap builds a new HashMap and a new HiPayProcessor, so no processor
 * instance or map is shared between calls.
 */
package com.newland.channel.core.channel.processor;

import acquire.processor.hipay.HiPayProcessor;

import com.newland.channel.base.IProcessor;
import com.newland.channel.base.IProcessorRegistry;

import java.util.HashMap;
import java.util.Map;

public class IProcessorInstance_1783498887112_1757238795 implements IProcessorRegistry {

    @Override
    public Map<String, IProcessor> getProcessorMap() {
        Map<String, IProcessor> processorMap = new HashMap<>();
        processorMap.put("hipay", new HiPayProcessor());
        return processorMap;
    }

}
