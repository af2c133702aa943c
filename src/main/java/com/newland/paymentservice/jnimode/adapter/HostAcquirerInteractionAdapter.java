/*
 * Carries JSON-string requests for host and acquirer operations to the interaction object that
 * HapManager supplies, using the same pattern as the entry adapter. Asynchronous calls parse the
 * JSON into a request bean, wrap the caller's listener so that responses come back as JSON, stamp
 * 0xfd with a per-operation tag and dispatch. Synchronous calls record both the 0xfd stamp and the
 * 0xfe, 0xff stamp themselves around the call, then return a boolean or a JSON string. The
 * interaction sits in a static field that the constructor fills. Every method except the status
 * check reads that field and, when it is null, returns false, null or nothing.
 */
package com.newland.paymentservice.jnimode.adapter;

import com.newland.hap.HapManager;
import com.newland.hap.impl.AbstractHostAcquirerInteraction;
import com.newland.paymentservice.bean.AbstractResponseBean;
import com.newland.paymentservice.bean.ihap.AuthorizationBean;
import com.newland.paymentservice.bean.ihap.DCCBean;
import com.newland.paymentservice.bean.ihap.HAPCompletionBean;
import com.newland.paymentservice.bean.ihap.OnlineNFIHostRequestBean;
import com.newland.paymentservice.bean.ihap.RecordBean;
import com.newland.paymentservice.bean.ihap.SearchLogCriteria;
import com.newland.paymentservice.bean.ihap.SearchTransResult;
import com.newland.paymentservice.core.hap.adapter.IHostAcquirerInteractionAdapter;
import com.newland.paymentservice.listener.InteractionListener;
import com.newland.paymentservice.listener.InteractionListenerJson;
import com.newland.paymentservice.utils.JsonUtils;
import com.newland.paymentservice.utils.TimeStampRecorder;
import com.newland.paymentservice.utils.XLog;

import java.util.List;

public class HostAcquirerInteractionAdapter implements IHostAcquirerInteractionAdapter {

    /**
     * Shared by all instances, and replaced each time an instance is constructed.
     */
    private static AbstractHostAcquirerInteraction hapInteraction;

    public HostAcquirerInteractionAdapter() {
        hapInteraction = HapManager.getInstance().getHostAcquirerInteraction();
    }

    /**
     * Unlike the other methods, this asks HapManager for the interaction on every call instead of
     * reading the static field. It therefore works even before any adapter has been constructed,
     * and returns false when no interaction exists.
     */
    @Override
    public boolean transferCheckHAPStatus() {
        XLog.d("1111 into transferCheckHAPStatus......");
        AbstractHostAcquirerInteraction interaction = HapManager.getInstance().getHostAcquirerInteraction();
        if (interaction != null) {
            return interaction.checkHAPStatus();
        }
        return false;
    }

    /**
     * Same wrapper as in EntryInteractionAdapter: it stamps 0xfe, 0xff, serialises the response
     * bean and forwards the exit code with that JSON.
     */
    public InteractionListener getInteractionListener(final InteractionListenerJson listener) {
        return new InteractionListener() {
            @Override
            public void response(String exitCode, AbstractResponseBean abstractResponseBean) {
                TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfe, (byte) 0xff);
                String respjson = JsonUtils.beanToJson(abstractResponseBean);
                listener.response(exitCode, respjson);
            }
        };
    }

    @Override
    public void transferOnlineExchangeWithNFIHost(String json, InteractionListenerJson listener) {
        XLog.d("1111 into transferOnlineExchangeWithNFIHost......");
        // The static field is copied into a local first, so the null check and the call always use
        // the same reference even if another construction reassigns the field in between.
        AbstractHostAcquirerInteraction interaction = hapInteraction;
        if (interaction != null) {
            OnlineNFIHostRequestBean onlineNFIBean = JsonUtils.jsonToBeanAndLog(json, OnlineNFIHostRequestBean.class);
            InteractionListener innerListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 39);
            interaction.onlineExchangeWithNFIHost(onlineNFIBean, innerListener);
        }
    }

    @Override
    public void transferOnlineAuthorization(String json, InteractionListenerJson listener) {
        XLog.d("1111 into transferOnlineAuthorization......");
        AbstractHostAcquirerInteraction interaction = hapInteraction;
        if (interaction != null) {
            AuthorizationBean authorizationBean = JsonUtils.jsonToBeanAndLog(json, AuthorizationBean.class);
            InteractionListener innerListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 2);
            interaction.onlineAuthorization(authorizationBean, innerListener);
        }
    }

    /**
     * Synchronous, so with no listener involved the closing stamp is recorded here once
     * transactionDataStorage returns. The boolean is passed through as is, and false also covers
     * the case where no interaction is available.
     */
    @Override
    public boolean transferTransactionDataStorage(String json) {
        XLog.d("1111 into transferTransactionDataStorage......");
        AbstractHostAcquirerInteraction interaction = hapInteraction;
        if (interaction != null) {
            RecordBean record = JsonUtils.jsonToBeanAndLog(json, RecordBean.class);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 4);
            boolean result = interaction.transactionDataStorage(record);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfe, (byte) 0xff);
            return result;
        }
        return false;
    }

    @Override
    public boolean transferTransactionCompletion(String json) {
        XLog.d("1111 into transferTransactionCompletion......");
        AbstractHostAcquirerInteraction interaction = hapInteraction;
        if (interaction != null) {
            HAPCompletionBean param = JsonUtils.jsonToBeanAndLog(json, HAPCompletionBean.class);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 3);
            boolean result = interaction.transactionCompletion(param);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfe, (byte) 0xff);
            return result;
        }
        return false;
    }

    /**
     * Returns the result list as JSON built by JsonUtils.beanToJson, or null when no interaction
     * is available.
     */
    @Override
    public String transferSearchTransaction(String json) {
        XLog.d("1111 into transferSearchTransaction......");
        AbstractHostAcquirerInteraction interaction = hapInteraction;
        if (interaction != null) {
            SearchLogCriteria slc = JsonUtils.jsonToBeanAndLog(json, SearchLogCriteria.class);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 5);
            List<SearchTransResult> list = interaction.searchTransaction(slc);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfe, (byte) 0xff);
            return JsonUtils.beanToJson(list);
        }
        return null;
    }

    /**
     * The reference string goes to recordRetrieval without any JSON parsing; only the returned
     * RecordBean is serialised.
     */
    @Override
    public String transferRecordRetrieval(String entryReference) {
        XLog.d("1111 into transferRecordRetrieval......");
        AbstractHostAcquirerInteraction interaction = hapInteraction;
        if (interaction != null) {
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 6);
            RecordBean result = interaction.recordRetrieval(entryReference);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfe, (byte) 0xff);
            return JsonUtils.beanToJson(result);
        }
        return null;
    }

    /**
     * Asynchronous like the NFI and authorisation exchanges: it uses tag 7, and the result arrives
     * through the wrapped listener rather than as a return value.
     */
    @Override
    public void transferOnlineExchangeWithDCCProvider(String json, InteractionListenerJson listener) {
        XLog.d("1111 into transferOnlineExchangeWithDCCProvider......");
        AbstractHostAcquirerInteraction interaction = hapInteraction;
        if (interaction != null) {
            DCCBean dcc = JsonUtils.jsonToBeanAndLog(json, DCCBean.class);
            InteractionListener interactionListener = this.getInteractionListener(listener);
            TimeStampRecorder.getInstance().addTimeStamp((byte) 0xfd, (byte) 7);
            interaction.onlineExchangeWithDCCProvider(dcc, interactionListener);
        }
    }

}
