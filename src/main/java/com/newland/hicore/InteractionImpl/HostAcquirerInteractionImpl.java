/*
 * Serves the kernel's host-side requests. Online authorisation is handed to the inner listener
 * from HiCoreService along with the reply listener. Transaction storage is delegated there too,
 * and its boolean is returned unchanged. The remaining calls are answered locally with fixed
 * results: status checks and completion report success, searches find nothing, record lookups
 * return null, and DCC and NFI exchanges are acknowledged with "Done". No state is kept.
 */
package com.newland.hicore.InteractionImpl;

import com.newland.hap.impl.AbstractHostAcquirerInteraction;
import com.newland.hicore.HiCoreService;
import com.newland.paymentservice.bean.ihap.AuthorizationBean;
import com.newland.paymentservice.bean.ihap.DCCBean;
import com.newland.paymentservice.bean.ihap.HAPCompletionBean;
import com.newland.paymentservice.bean.ihap.OnlineNFIHostRequestBean;
import com.newland.paymentservice.bean.ihap.RecordBean;
import com.newland.paymentservice.bean.ihap.SearchLogCriteria;
import com.newland.paymentservice.bean.ihap.SearchTransResult;
import com.newland.paymentservice.listener.InteractionListener;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.Collections;
import java.util.List;

/**
 * 联机交易模块
 */
public class HostAcquirerInteractionImpl extends AbstractHostAcquirerInteraction {
    /**
     * Reports the host interface as available on every call; nothing is checked.
     */
    @Override
    public boolean checkHAPStatus() {
        LoggerUtils.d("HICORE HostAcquirerInteraction checkHAPStatus");
        return true;
    }

    @Override
    public void onlineAuthorization(AuthorizationBean authorizationBean, InteractionListener interactionListener) {
        HiCoreService.getInstance().getInnerListener().onlineAuthorization(authorizationBean,interactionListener);
    }

    /**
     * recordBean must be non-null, since its result is read for the log before delegating; the
     * caller gets exactly the inner listener's success flag.
     */
    @Override
    public boolean transactionDataStorage(RecordBean recordBean) {
        LoggerUtils.d("HICORE HostAcquirerInteraction transactionDataStorage：" + recordBean.getTransactionResult());
        return HiCoreService.getInstance().getInnerListener().transactionDataStorage(recordBean);
    }

    @Override
    public boolean transactionCompletion(HAPCompletionBean hapCompletionBean) {
        LoggerUtils.d("HICORE HostAcquirerInteraction transactionCompletion:" + hapCompletionBean.getTransactionResult());
        return true;
    }

    /**
     * Returns the shared immutable empty list, so callers must not add to it.
     */
    @Override
    public List<SearchTransResult> searchTransaction(SearchLogCriteria searchLogCriteria) {
        LoggerUtils.d("HICORE HostAcquirerInteraction searchTransaction");
        return Collections.emptyList();
    }

    /**
     * Returns null for every recordId, so callers must handle a missing record.
     */
    @Override
    public RecordBean recordRetrieval(String recordId) {
        LoggerUtils.d("HICORE HostAcquirerInteraction recordRetrieval");
        return null;
    }

    @Override
    public void onlineExchangeWithDCCProvider(DCCBean dccBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE HostAcquirerInteraction onlineExchangeWithDCCProvider");
        interactionListener.response("Done", null);
    }

    @Override
    public void onlineExchangeWithNFIHost(OnlineNFIHostRequestBean onlineNFIHostRequestBean, InteractionListener interactionListener) {
        LoggerUtils.d("HICORE HostAcquirerInteraction onlineExchangeWithNFIHost");
        interactionListener.response("Done", null);
    }
}
