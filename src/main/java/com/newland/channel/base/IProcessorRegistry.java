/*
 * Exposes processor implementations keyed by a string identifier.
 */
package com.newland.channel.base;

import java.util.Map;

public interface IProcessorRegistry {
    Map<String,IProcessor> getProcessorMap();
 }
