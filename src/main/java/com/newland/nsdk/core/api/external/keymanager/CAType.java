package com.newland.nsdk.core.api.external.keymanager;

/**
 * CA类型
 * 
 *
 */
public enum CAType {
	/**
	 * 中间CA(sub CA)
	 */
	MFG_SubCA
}
