/*
 * Mutable holder for an ECDH key-agreement request. It carries the peer ECC public key bytes, the
 * ECC type, and the KDF and digest types to use. Every value is read and written through plain
 * getters and setters.
 */
package com.newland.nsdk.core.api.external.keymanager;

import com.newland.nsdk.core.api.common.crypto.MessageDigestType;
import com.newland.nsdk.core.api.common.keymanager.ECCType;
import com.newland.nsdk.core.api.common.keymanager.KDFType;

/**
 * 
 * ECDH协商密钥请求数据
 */
public class ECDHRequestInfo {
	
	private byte[] eccPublicKey;
	
	private ECCType eccType;
	
	private KDFType kdfType;
	
	private MessageDigestType messageDigestType;
	
	/**
	 * KDF and digest start as HKDF and SHA-256, so callers set them only to use other types. The
	 * public key and ECC type have no default and stay null until set.
	 */
	public ECDHRequestInfo() {
		kdfType = KDFType.HKDF;
		messageDigestType = MessageDigestType.SHA256;
	}

	/**
	 * 获取ECC公钥数据
	 * @return
	 */
	public byte[] getEccPublicKey() {
		return eccPublicKey;
	}

	/**
	 * 获取ECC的类型
	 * @return
	 */
	public ECCType getEccType() {
		return eccType;
	}

	/**
	 * 获取KDF类型
	 * @return
	 */
	public KDFType getKdfType() {
		return kdfType;
	}

	/**
	 * 获取摘要类型
	 * @return
	 */
	public MessageDigestType getMessageDigestType() {
		return messageDigestType;
	}

	/**
	 * 设置ECC公钥数据
	 * @param eccPublicKey
	 */
	public void setEccPublicKey(byte[] eccPublicKey) {
		// The array reference is stored as given, not copied, so later changes to the caller's
		// array show through getEccPublicKey.
		this.eccPublicKey = eccPublicKey;
	}

	/**
	 * 设置ECC类型
	 * @param eccType
	 */
	public void setEccType(ECCType eccType) {
		this.eccType = eccType;
	}

	/**
	 * 设置KDF类型
	 * @param kdfType
	 */
	public void setKdfType(KDFType kdfType) {
		this.kdfType = kdfType;
	}

	/**
	 * 设置摘要类型
	 * @param messageDigestType
	 */
	public void setMessageDigestType(MessageDigestType messageDigestType) {
		this.messageDigestType = messageDigestType;
	}

	
}
