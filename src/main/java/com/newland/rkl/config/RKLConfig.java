/*
 * Holds the remote key loading settings as plain strings, each with a getter and setter and no
 * validation or conversion. RKLConfigUtils.readConfig fills it through Gson, which matches JSON
 * keys to these field names exactly, so a config file must use the same upper-case spellings,
 * PROTOCAL_TYPE included. Any key missing from the JSON leaves its field null.
 */
package com.newland.rkl.config;

public class RKLConfig {

	/**
	 * Every value is kept as text, PORT and MAX_KEYNUM_PERTIME included, so any parsing or range
	 * checking falls to whoever reads the field.
	 */
	private String ENCODE_FORMAT;
	private String KDH_AUTH_ID;
	private String KDH_ENC_ID;
	private String KRD_AUTH_ID;
	private String LOCATION_TYPE;
	private String MAX_KEYNUM_PERTIME;
	private String PORT;
	private String PRODUCTION_TYPE;
	private String PROTOCAL_TYPE;
	private String SESSION_KEY_ID;
	private String URL;
	private String VERSION;

	public String getENCODE_FORMAT() {
		return this.ENCODE_FORMAT;
	}

	public String getKDH_AUTH_ID() {
		return this.KDH_AUTH_ID;
	}

	public String getKDH_ENC_ID() {
		return this.KDH_ENC_ID;
	}

	public String getKRD_AUTH_ID() {
		return this.KRD_AUTH_ID;
	}

	public String getLOCATION_TYPE() {
		return this.LOCATION_TYPE;
	}

	public String getMAX_KEYNUM_PERTIME() {
		return this.MAX_KEYNUM_PERTIME;
	}

	public String getPORT() {
		return this.PORT;
	}

	public String getPRODUCTION_TYPE() {
		return this.PRODUCTION_TYPE;
	}

	public String getPROTOCAL_TYPE() {
		return this.PROTOCAL_TYPE;
	}

	public String getSESSION_KEY_ID() {
		return this.SESSION_KEY_ID;
	}

	public String getURL() {
		return this.URL;
	}

	public String getVERSION() {
		return this.VERSION;
	}

	/**
	 * Each setter stores the given reference as is, null included, with no check on format or
	 * content.
	 */
	public void setENCODE_FORMAT(String paramString) {
		this.ENCODE_FORMAT = paramString;
	}

	public void setKDH_AUTH_ID(String paramString) {
		this.KDH_AUTH_ID = paramString;
	}

	public void setKDH_ENC_ID(String paramString) {
		this.KDH_ENC_ID = paramString;
	}

	public void setKRD_AUTH_ID(String paramString) {
		this.KRD_AUTH_ID = paramString;
	}

	public void setLOCATION_TYPE(String paramString) {
		this.LOCATION_TYPE = paramString;
	}

	public void setMAX_KEYNUM_PERTIME(String paramString) {
		this.MAX_KEYNUM_PERTIME = paramString;
	}

	public void setPORT(String paramString) {
		this.PORT = paramString;
	}

	public void setPRODUCTION_TYPE(String paramString) {
		this.PRODUCTION_TYPE = paramString;
	}

	public void setPROTOCAL_TYPE(String paramString) {
		this.PROTOCAL_TYPE = paramString;
	}

	public void setSESSION_KEY_ID(String paramString) {
		this.SESSION_KEY_ID = paramString;
	}

	public void setURL(String paramString) {
		this.URL = paramString;
	}

	public void setVERSION(String paramString) {
		this.VERSION = paramString;
	}
}
