/*
 * Records a card-removal step: the transaction type, whether the card was removed and whether it
 * was an inserted card. Both flags default to false until set.
 */
package com.newland.channel.base.bean;

public class CardRemoveBean {

    private String txnType;

    private boolean removed;

    private boolean isInsertCard;

    public String getTxnType() {
        return txnType;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public boolean isInsertCard() {
        return isInsertCard;
    }

    public void setInsertCard(boolean insertCard) {
        isInsertCard = insertCard;
    }

}
