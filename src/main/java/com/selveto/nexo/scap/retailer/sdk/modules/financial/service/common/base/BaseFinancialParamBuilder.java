/*
 * Collects the shared financial request fields through chained calls and copies them onto the
 * param object that the parent builder produces. build first obtains P from super.build, then
 * setCommonParam assigns each collected value straight into the param's protected fields, which
 * works because both classes share a package. Lists are handed over by reference, so after build
 * the param and this builder hold the same list objects. checkParam extends the parent's
 * validation with an extra step that runs after it.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common.base;

import com.selveto.nexo.scap.casp.msgdef.message.components.amount.DetailedAmount;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.retailer.AttendanceContextCode;
import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerParamBuilder;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common.CardDataReadingCode;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common.MsgDisplayCapabilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Self-typed generics: B is the concrete builder and P is the param it builds, so each setter
 * returns B. For example, a subclass declared as XBuilder extends
 * BaseFinancialParamBuilder<XBuilder, XParam> can call cardBrand(...) and then one of XBuilder's
 * own methods in the same chain.
 */
public abstract class BaseFinancialParamBuilder<B extends BaseFinancialParamBuilder<B,P>,
        P extends BaseFinancialParam>
        extends BaseRetailerParamBuilder<B,P>{

    /**
     * Starts as an empty list, so the param receives an empty list rather than null when
     * valueAddedTax is never called; fees and receiptConstruct follow the same rule.
     */
    private List<DetailedAmount> valueAddedTax = new ArrayList<>();

    private List<DetailedAmount> fees = new ArrayList<>();

    protected String cardBrand;

    protected CardDataReadingCode cardDataEntryMode;

    protected Boolean forceOnlineFlag;

    protected Boolean partialApproval;

    protected List<MsgDisplayCapabilities> receiptConstruct = new ArrayList<>();

    protected List<String> mobliePhone;

    protected String emailAddress;

    protected String merchantIdentification;

    protected String merchantIdentificationName;

    protected String poiIdentificationId;

    protected String tokenIdentification;

    protected AttendanceContextCode attendanceContext;

    protected boolean requiredESignFlag;

    /**
     * Only this one of the three additional sale data fields is collected here.
     */
    private String additionalSaleData;

    @Override
    public P build() throws IllegalArgumentException {
        // The common fields are written after super.build returns, so they replace any values the
        // parent left in those fields of P.
        P param = super.build();
        setCommonParam(param);
        return param;
    }
    private void setCommonParam(P param){
        param.valueAddedTax = valueAddedTax;
        param.fees = fees;
        param.cardDataEntryMode = cardDataEntryMode;
        param.forceOnlineFlag = forceOnlineFlag;
        param.partialApproval = partialApproval;
        param.receiptConstruct = receiptConstruct;
        param.mobliePhone = mobliePhone;
        param.emailAddress = emailAddress;
        param.cardBrand = cardBrand;
        param.merchantIdentification = merchantIdentification;
        param.merchantIdentificationName = merchantIdentificationName;
        param.poiIdentificationId = poiIdentificationId;
        param.tokenIdentification = tokenIdentification;
        param.requiredESignFlag = requiredESignFlag;
        param.attendanceContext = attendanceContext;
        param.additionalSaleData = additionalSaleData;
    }

    /**
     * Stores the caller's list as it is; passing null replaces the empty default, and the param
     * then gets null.
     */
    public B valueAddedTax(List<DetailedAmount> valueAddedTax){
        this.valueAddedTax = valueAddedTax;
        // Unchecked cast to B, which holds as long as each subclass passes its own type as B.
        return (B) this;
    }
    public B fees(List<DetailedAmount> fees){
        this.fees = fees;
        return (B) this;
    }
    public B cardBrand(String cardBrand){
        this.cardBrand = cardBrand;
        return (B) this;
    }
    public B cardDataEntryMode(CardDataReadingCode cardDataEntryMode){
        this.cardDataEntryMode = cardDataEntryMode;
        return (B) this;
    }
    public B forceOnlineFlag(Boolean forceOnlineFlag){
        this.forceOnlineFlag = forceOnlineFlag;
        return (B) this;
    }
    public B partialApproval(Boolean partialApproval){
        this.partialApproval = partialApproval;
        return (B) this;
    }
    public B receiptConstruct(List<MsgDisplayCapabilities> receiptConstruct){
        this.receiptConstruct = receiptConstruct;
        return (B) this;
    }
    public B mobliePhone(List<String> mobliePhone){
        this.mobliePhone = mobliePhone;
        return (B) this;
    }
    public B emailAddress(String emailAddress){
        this.emailAddress = emailAddress;
        return (B) this;
    }
    public B merchantIdentification(String merchantIdentification){
        this.merchantIdentification = merchantIdentification;
        return (B) this;
    }
    public B merchantIdentificationName(String merchantIdentificationName){
        this.merchantIdentificationName = merchantIdentificationName;
        return (B) this;
    }
    public B poiIdentificationId(String poiIdentificationId){
        this.poiIdentificationId = poiIdentificationId;
        return (B) this;
    }
    public B tokenIdentification(String tokenIdentification){
        this.tokenIdentification = tokenIdentification;
        return (B) this;
    }
    public B attendanceContext(AttendanceContextCode attendanceContext){
        this.attendanceContext = attendanceContext;
        return (B) this;
    }
    public B requiredESignFlag(boolean requiredESignFlag){
        this.requiredESignFlag = requiredESignFlag;
        return (B) this;
    }
    public B additionalSaleData(String additionalSaleData){
        this.additionalSaleData = additionalSaleData;
        return (B) this;
    }



    @Override
    protected void checkParam() throws IllegalArgumentException {
        // Parent checks run first, then the common-field checks.
        super.checkParam();
        doCheckCommonParam();
    }
    private void doCheckCommonParam(){

    }
}
