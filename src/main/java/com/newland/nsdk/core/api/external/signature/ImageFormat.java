package com.newland.nsdk.core.api.external.signature;

/**
 *电子签名图片格式
 */
public enum ImageFormat{
	
	/**
	 * Reordering changes ordinal() values, so add new formats after JBIG.
	 */
	DEFAULT,/*默认jbg格式图片*/
	JBIG   /*JBIG格式图片*/

}
