package com.newland.channel.base.bean;

/**
 * Result of a PIN step, passed to ResultCallback.PinCallback. No step reports one yet, so it
 * carries no data.
 */
public class PinResult {

}
