package com.newland.nsdk.core.api.external.keymanager;

import com.newland.nsdk.core.api.common.exception.NSDKException;

/** 
 * @ClassName: SignVerifyListener 
 * @Description: 签名/验签回调接口
 * 
 */
public interface SignVerifyListener {
	
	/**
	 * 签名请求
	 * 
	 * @param data 待签名数据
	 * @return 签名后数据
	 * @throws NSDKException 签名失败
	 */
	public byte[] onSignRequest(byte[] data) throws NSDKException;
	
	/**
	 * 验签请求
	 * 
	 * @param data 待验签数据
	 * @param sig 签名数据
	 * @return 验签结果
	 * @throws NSDKException 验证签名失败
	 */
	public boolean onVerifyResponse(byte[] data, byte[] sig) throws NSDKException;

}
