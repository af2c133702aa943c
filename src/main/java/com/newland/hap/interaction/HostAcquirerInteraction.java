/*
 * Declares the contract a host acquirer implementation fulfils: a status check, three online
 * exchanges (authorization, an NFI host, a DCC provider) that each take an InteractionListener,
 * and synchronous record retrieval, transaction search, storage and completion calls.
 */
package com.newland.hap.interaction;

import com.newland.paymentservice.bean.ihap.AuthorizationBean;
import com.newland.paymentservice.bean.ihap.DCCBean;
import com.newland.paymentservice.bean.ihap.HAPCompletionBean;
import com.newland.paymentservice.bean.ihap.OnlineNFIHostRequestBean;
import com.newland.paymentservice.bean.ihap.RecordBean;
import com.newland.paymentservice.bean.ihap.SearchLogCriteria;
import com.newland.paymentservice.bean.ihap.SearchTransResult;
import com.newland.paymentservice.listener.InteractionListener;

import java.util.List;

public interface HostAcquirerInteraction {


    boolean checkHAPStatus();


    /**
     * Returns void, so any outcome has to reach the caller through the listener rather than a
     * return value.
     */
    void onlineAuthorization(AuthorizationBean authorizationBean, InteractionListener interactionListener);


    void onlineExchangeWithNFIHost(OnlineNFIHostRequestBean onlineNFIHostRequestBean, InteractionListener interactionListener);


    void onlineExchangeWithDCCProvider(DCCBean dccBean, InteractionListener interactionListener);


    RecordBean recordRetrieval(String txnId);


    List<SearchTransResult> searchTransaction(SearchLogCriteria searchLogCriteria);


    boolean transactionDataStorage(RecordBean recordBean);


    boolean transactionCompletion(HAPCompletionBean hAPCompletionBean);

}
