package com.newland.nsdk.core.api.external.keymanager;

/**
 * 
 * ECDH协商密钥返回数据
 */
public class ECDHResponseInfo {

	/**
	 * All four fields stay null until set. The getters return the stored arrays themselves, so
	 * changes by callers are shared.
	 */
	private byte[] kcv;
	
	private byte[] publicKeyData;
	
	private byte[] random;
	
	private byte[] sharedInfo;

	/**
	 * 获取kcv
	 * @return
	 */
	public byte[] getKcv() {
		return kcv;
	}

	/**
	 * 获取公钥数据
	 * @return
	 */
	public byte[] getPublicKeyData() {
		return publicKeyData;
	}

	/**
	 * 获取随机数
	 * @return
	 */
	public byte[] getRandom() {
		return random;
	}

	/**
	 * 获取共享信息
	 * @return
	 */
	public byte[] getSharedInfo() {
		return sharedInfo;
	}

	/**
	 * 设置kcv
	 * @param kcv
	 */
	public void setKcv(byte[] kcv) {
		this.kcv = kcv;
	}

	/**
	 * 设置公钥数据
	 * @param publicKeyData
	 */
	public void setPublicKeyData(byte[] publicKeyData) {
		this.publicKeyData = publicKeyData;
	}

	/**
	 * 设置随机数
	 * @param random
	 */
	public void setRandom(byte[] random) {
		this.random = random;
	}
	
	/**
	 * 设置共享信息
	 * @param sharedInfo
	 */
	public void setSharedInfo(byte[] sharedInfo) {
		this.sharedInfo = sharedInfo;
	}
	
}
