package com.newland.paymentservice.core.hap.adapter;

import com.newland.paymentservice.listener.InteractionListenerJson;

/**
 * 收单套件与HOST应用之间的交易交互接口
 *
 */
public interface IHostAcquirerInteractionAdapter {

	
	/**
	 * 1、执行交易记录检索的交互方法
	 * @param trackData 磁条数据
	 * @return 检索的结果
	 */
	 String transferRecordRetrieval(String trackData);
	
	/**
	 * 2、执行交易信息存储的交互方法
	 * @param transactionData 交易数据：609F的所有TAG
	 * @return
	 */
	 boolean transferTransactionDataStorage(final String transactionData);
	
	/**
	 * 3、执行在线授权处理的交互方法
	 * @param onlineAuthRequestData 联机请求数据：609F的所有字段的TLV
	 * @param iListener 接口
	 */
	 void transferOnlineAuthorization(String onlineAuthRequestData, InteractionListenerJson iListener);
	
	/**
	 * 4、执行交易搜索的交互方法
	 * @param searchConditionDate 搜索条件：第一个TAG - Condition, 剩下的是搜索条件的所有字段的TLV
	 * @return
	 */
	 String transferSearchTransaction(String searchConditionDate);

	/**
	 * 5.执行交易成功的交互方法
	 * @param transactionData 交易数据：609F的所有字段的TLV
	 * @return
	 */
	 boolean transferTransactionCompletion(String transactionData);
	
	/**
	 * 6. 通知HOST进行DCC的汇率信息获取(DCC qPBOC流程和后台交互)
	 * @param onlineAuthRequestData 联机请求数据：609F的所有字段的TLV
	 * @param iListener 接口
	 */
	 void transferOnlineExchangeWithNFIHost(String onlineAuthRequestData, InteractionListenerJson iListener);

	/**
	 * 7. 通知HOST进行DCC的汇率信息获取(DCC visa qPBOC流程和后台交互)
	 * @param onlineAuthRequestData 联机请求数据：609F的所有字段的TLV
	 * @param iListener 接口
	 */
	 void transferOnlineExchangeWithDCCProvider(String onlineAuthRequestData, InteractionListenerJson iListener);
	
	/**
	 * 检测HAP adapter status是否可用（与HOST端通讯的IBINDER）
	 * @return true or false
	 */
	 boolean transferCheckHAPStatus();
}
