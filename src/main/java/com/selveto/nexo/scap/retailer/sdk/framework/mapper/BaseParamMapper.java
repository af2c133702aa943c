/*
 * Converts between retailer parameter beans and DocumentWrapper messages, and leaves the body
 * mapping to two abstract hooks that each subclass supplies. param2Wrapper creates the wrapper
 * from the function type looked up for the bean, fills header fields from the bean, and then calls
 * the subclass hook. wrapper2Param creates an empty bean by naming convention and then lets the
 * hook fill it. Both directions log their input and output.
 */
package com.selveto.nexo.scap.retailer.sdk.framework.mapper;

import com.selveto.nexo.base.utils.NullUtils;
import com.selveto.nexo.scap.casp.msgdef.DocumentWrapper;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.retailer.RetailerMessage1Code;
import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerParam;
import com.selveto.nexo.scap.retailer.sdk.framework.exceptions.MapperException;
import com.selveto.nexo.scap.retailer.sdk.framework.log.Logger;
import com.selveto.nexo.scap.retailer.sdk.modules.system.service.status.BeanGsonUtil;

public abstract class BaseParamMapper<P extends BaseRetailerParam> extends BaseBeanMapper<P> {

    /**
     * Holds the runtime subclass's simple name, so log lines name the concrete mapper.
     */
    private final String TAG = this.getClass().getSimpleName();

    protected abstract void doParam2Wrapper(DocumentWrapper wrapper, P param) throws MapperException;

    protected abstract void doWrapper2Param(DocumentWrapper wrapper, P param) throws MapperException;

    // region To Wrapper Logic
    public DocumentWrapper param2Wrapper(P param) throws MapperException {
        // The null check comes after logging, so a null input is still logged, as the text "null".
        Logger.d(TAG, "param2Wrapper: <-" + (param == null ? "null" : BeanGsonUtil.toJson(param)));

        // A null bean gives a null wrapper, unlike wrapper2Param, which returns an empty bean for
        // a null wrapper.
        if (param == null) {
            return null;
        }

        // The message function is chosen from the bean itself, so the wrapper's type follows the
        // parameter class.
        RetailerMessage1Code requestFunctionType = BeanFunctionMapping.getRetailerFunctionByBean(param);
        DocumentWrapper wrapper = new DocumentWrapper(requestFunctionType, null);

        // The exchange id is copied only when non-null; otherwise the header keeps the value the
        // wrapper was created with.
        NullUtils.ifNotNullDo(param::getExchangeIdentification, val -> wrapper.getHeader().exchangeIdentification = val);

        // An empty service type is treated like null and also leaves the header default in place.
        if (param.getServiceType() != null && !param.getServiceType().isEmpty()) {
            wrapper.getHeader().serviceType = param.getServiceType();
        }

        System.out.println("--------------------------------->start");
        // Runs after the header fields are set, so a subclass hook can read them or overwrite
        // them.
        doParam2Wrapper(wrapper, param);
        System.out.println("--------------------------------->end");
        System.out.println("--------------------------------->wrapper"+wrapper);

        Logger.d(TAG, "param2Wrapper: ->" + wrapper);
        return wrapper;
    }
    // endregion

    // region To Param Logic
    public P wrapper2Param(DocumentWrapper wrapper) throws MapperException {
        Logger.d(TAG, "wrapper2Param: <-" + (wrapper == null ? "null" : wrapper));
        // The bean is built before the null check, so an unmappable mapper throws MapperException
        // even when the wrapper is null.
        P param = constructBean();
        if (wrapper == null) {
            return param;
        }

        // The subclass fills the freshly built bean in place, and this method returns that same
        // instance.
        doWrapper2Param(wrapper, param);

        Logger.d(TAG, "wrapper2Param: ->" + BeanGsonUtil.toJson(param));
        return param;
    }
    // endregion

    protected boolean isStrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    protected boolean isStrNotEmpty(String str) {
        return !isStrEmpty(str);
    }
}
