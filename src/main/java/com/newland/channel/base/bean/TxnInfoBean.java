/*
 * Declares no fields or methods, so its instances carry no data beyond their identity.
 */
package com.newland.channel.base.bean;

public class TxnInfoBean {
}
