/*
 * Carries the output of the native active call. RFICCardReader creates one per attempt and hands
 * it to native code, then reads the card type, SAK, and the UID and ATQA buffers with their valid
 * lengths.
 */
package com.newland.nsdk.rfic;

public class RFICActiveResult {

	public RFICActiveResult() {
		// The 50-byte buffers exist before the native call so that it has arrays to fill. Only the
		// first getUIDLen() and getATQALen() bytes are meaningful.
		setUID(new byte[50]);
		setATQA(new byte[50]);
	}

	private byte[] atqa;
	private int cardType;
	private byte sak;
	private byte[] uid;
	private int uidLen;
	private int atqaLen;

	public byte[] getATQA() {
		return atqa;
	}

	public int getATQALen() {
		return atqaLen;
	}

	public int getCardType() {
		return cardType;
	}

	public byte getSAK() {
		return sak;
	}

	public byte[] getUID() {
		return uid;
	}

	public int getUIDLen() {
		return uidLen;
	}

	public void setATAQLen(int atqaLen) {
		this.atqaLen = atqaLen;
	}

	public void setATQA(byte[] atqa) {
		this.atqa = atqa;
	}

	public void setCardType(int cardType) {
		this.cardType = cardType;
	}

	public void setSAK(byte sak) {
		this.sak = sak;
	}

	public void setUID(byte[] uid) {
		this.uid = uid;
	}

	public void setUIDLen(int uidLen) {
		this.uidLen = uidLen;
	}

}
