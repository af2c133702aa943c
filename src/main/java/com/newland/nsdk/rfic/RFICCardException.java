/*
 * An exception that carries an integer status code and an inner error beside its message. Both
 * default to -1 unless the constructor sets them. getMessage returns this class's own message
 * field rather than Throwable's, so the Throwable-only constructor reports "RF IC card error"
 * instead of the cause's text.
 */
package com.newland.nsdk.rfic;

public class RFICCardException extends Exception {
	public int code = -1;
	public String message = "RF IC card error";
	public int innerError = -1;

	public RFICCardException() {
	}

	public int getCode() {
		return code;
	}

	public int getInnerError() {
		return innerError;
	}

	public RFICCardException(int code, String message, Throwable throwable) {
		super(message, throwable);
		this.code = code;
		this.message = message;
	}

	public RFICCardException(int code, String message) {
		super(message);
		this.code = code;
		this.message = message;
	}

	public RFICCardException(int code, String message, int innerError, Throwable throwable) {
		super(message, throwable);
		this.code = code;
		this.message = message;
		this.innerError = innerError;
	}

	/**
	 * RFICCardReader.setCardStatus uses this form and passes the native status as both code and
	 * innerError.
	 */
	public RFICCardException(int code, String message, int innerError) {
		super(message);
		this.code = code;
		this.message = message;
		this.innerError = innerError;
	}

	public RFICCardException(String message) {
		super(message);
		this.message = message;
	}

	public RFICCardException(Throwable throwable) {
		super(throwable);
	}

	@Override
	public String getMessage() {
		return message;
	}
}
