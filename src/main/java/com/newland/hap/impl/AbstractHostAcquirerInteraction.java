package com.newland.hap.impl;

import com.newland.hap.interaction.HostAcquirerInteraction;

/**
 * @description: Host Acquirer Interaction
 **/
public abstract class AbstractHostAcquirerInteraction implements HostAcquirerInteraction {
}
