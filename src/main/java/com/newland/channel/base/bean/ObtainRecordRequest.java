package com.newland.channel.base.bean;

/**
 * Asks a settle screen for the transactions to list. It carries no condition yet: all transactions
 * are meant.
 */
public class ObtainRecordRequest {

}
