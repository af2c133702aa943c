/*
 * Exposes flow UI implementations keyed by a string identifier.
 */
package com.newland.channel.base;

import java.util.Map;

public interface IFlowUIRegistry {
    Map<String, IFlowUI> getFlowUIMap();
}
