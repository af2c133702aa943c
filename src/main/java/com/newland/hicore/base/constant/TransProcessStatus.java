/*
 * String constants naming each stage a transaction passes through, from card detection and PIN
 * entry to online approval or decline, cancellation and card removal. TransactionStatusListener
 * points to them as the values passed to its status callback.
 */
package com.newland.hicore.base.constant;

public class TransProcessStatus {

    public static final String PROCESS_STATUS_WAITING_CARD_DETECTION = "Waiting card detection";
    public static final String PROCESS_STATUS_WAITING_CARD_APPLICATION_SELECTED = "Application selection";
    public static final String PROCESS_STATUS_CARD_READING = "Card reading";
    public static final String PROCESS_STATUS_OBTAINED_PAN = "Obtained pan";
    public static final String PROCESS_STATUS_ENTRY_CARD_NUMBER_BY_MANUAL = "Entry card number by manual";
    /**
     * This value ends with a space, so an exact equals against it must include that space.
     */
    public static final String PROCESS_STATUS_WAITING_PIN_ENTRY = "Waiting for pin entry ";
    public static final String PROCESS_STATUS_WAITING_SIGNATURE_OBTAINED = "Waiting signature obtained";
    public static final String PROCESS_STATUS_ONLINE_REQUESTING = "Online requesting";
    public static final String PROCESS_STATUS_ONLINE_APPROVED = "Online approved";
    public static final String PROCESS_STATUS_ONLINE_DELINE = "Online DELINE";
    public static final String PROCESS_STATUS_USER_CANCELED = "User canceled";
    public static final String PROCESS_STATUS_WAITING_CARD_REMOVED = "Waiting card removed";

}
