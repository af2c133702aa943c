/*
 * Holds the request fields shared by the financial requests of the retailer SDK: tax and fee
 * amounts, card brand and entry mode, online and partial-approval flags, receipt and contact
 * details, merchant, POI and token identifiers, and the attendance context.
 * BaseFinancialParamBuilder normally fills these values by writing the protected fields directly
 * during build. They are then read back through the getters, and the setters allow later changes.
 * Getters return the stored objects themselves, so a list the caller changes after build is seen
 * by every later read.
 */
package com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common.base;

import com.selveto.nexo.scap.casp.msgdef.message.components.amount.DetailedAmount;
import com.selveto.nexo.scap.casp.msgdef.message.datatypes.codeset.retailer.AttendanceContextCode;
import com.selveto.nexo.scap.retailer.sdk.framework.base.BaseRetailerParam;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common.CardDataReadingCode;
import com.selveto.nexo.scap.retailer.sdk.modules.financial.service.common.MsgDisplayCapabilities;

import java.util.List;

/**
 * Abstract, so each concrete request type extends it and adds its own fields on top of those
 * inherited from BaseRetailerParam.
 */
public abstract class BaseFinancialParam extends BaseRetailerParam {

    /**
     * BaseFinancialParamBuilder starts this and fees as empty lists, so either is null only when
     * null is passed explicitly to the builder or to the setter.
     */
    protected List<DetailedAmount> valueAddedTax;

    protected List<DetailedAmount> fees;

    protected String additionalSaleData;

    /**
     * setCommonParam in BaseFinancialParamBuilder does not copy additionalSaleData1 or
     * additionalSaleData2. On a built param they hold whatever a subclass builder or these setters
     * put in, and null otherwise.
     */
    protected String additionalSaleData1;

    protected String additionalSaleData2;
    /**
     * 卡组织
     */
    protected String cardBrand;

    protected CardDataReadingCode cardDataEntryMode;

    /**
     * Boxed Boolean, so three states are kept: null when never set, or an explicit true or false;
     * partialApproval works the same way.
     */
    protected Boolean forceOnlineFlag;

    protected Boolean partialApproval;

    protected List<MsgDisplayCapabilities> receiptConstruct;

    /**
     * Unlike the amount lists, the builder gives this no default value, so it stays null unless
     * set.
     */
    protected List<String> mobliePhone;

    protected String emailAddress;

    protected String merchantIdentification;

    protected String merchantIdentificationName;

    protected String poiIdentificationId;

    protected String tokenIdentification;

    /**
     * Primitive, so it reads false when never set and has no unset state, unlike forceOnlineFlag.
     */
    protected boolean requiredESignFlag;

    protected AttendanceContextCode attendanceContext;
    public String getAdditionalSaleData() {
        return additionalSaleData;
    }

    public void setAdditionalSaleData(String additionalSaleData) {
        this.additionalSaleData = additionalSaleData;
    }

    public String getAdditionalSaleData1() {
        return additionalSaleData1;
    }

    public void setAdditionalSaleData1(String additionalSaleData1) {
        this.additionalSaleData1 = additionalSaleData1;
    }

    public String getAdditionalSaleData2() {
        return additionalSaleData2;
    }

    public void setAdditionalSaleData2(String additionalSaleData2) {
        this.additionalSaleData2 = additionalSaleData2;
    }
    /**
     * Returns the same cardBrand field as getCardBrand, so both names read one value.
     */
    public String getCardBrad() {
        return cardBrand;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this param.
     */
    public List<DetailedAmount> getValueAddedTax() {
        return valueAddedTax;
    }

    public void setValueAddedTax(List<DetailedAmount> valueAddedTax) {
        this.valueAddedTax = valueAddedTax;
    }

    public List<DetailedAmount> getFees() {
        return fees;
    }

    public void setFees(List<DetailedAmount> fees) {
        this.fees = fees;
    }

    public String getCardBrand() {
        return cardBrand;
    }

    public void setCardBrand(String cardBrand) {
        this.cardBrand = cardBrand;
    }

    public CardDataReadingCode getCardDataEntryMode() {
        return cardDataEntryMode;
    }

    public void setCardDataEntryMode(CardDataReadingCode cardDataEntryMode) {
        this.cardDataEntryMode = cardDataEntryMode;
    }

    public Boolean getForceOnlineFlag() {
        return forceOnlineFlag;
    }

    public void setForceOnlineFlag(Boolean forceOnlineFlag) {
        this.forceOnlineFlag = forceOnlineFlag;
    }

    public Boolean getPartialApproval() {
        return partialApproval;
    }

    public void setPartialApproval(Boolean partialApproval) {
        this.partialApproval = partialApproval;
    }

    public List<MsgDisplayCapabilities> getReceiptConstruct() {
        return receiptConstruct;
    }

    public void setReceiptConstruct(List<MsgDisplayCapabilities> receiptConstruct) {
        this.receiptConstruct = receiptConstruct;
    }

    public List<String> getMobliePhone() {
        return mobliePhone;
    }

    public void setMobliePhone(List<String> mobliePhone) {
        this.mobliePhone = mobliePhone;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getMerchantIdentification() {
        return merchantIdentification;
    }

    public void setMerchantIdentification(String merchantIdentification) {
        this.merchantIdentification = merchantIdentification;
    }

    public String getMerchantIdentificationName() {
        return merchantIdentificationName;
    }

    public void setMerchantIdentificationName(String merchantIdentificationName) {
        this.merchantIdentificationName = merchantIdentificationName;
    }

    public String getPoiIdentificationId() {
        return poiIdentificationId;
    }

    public void setPoiIdentificationId(String poiIdentificationId) {
        this.poiIdentificationId = poiIdentificationId;
    }

    public String getTokenIdentification() {
        return tokenIdentification;
    }

    public void setTokenIdentification(String tokenIdentification) {
        this.tokenIdentification = tokenIdentification;
    }

    public boolean isRequiredESignFlag() {
        return requiredESignFlag;
    }

    public void setRequiredESignFlag(boolean requiredESignFlag) {
        this.requiredESignFlag = requiredESignFlag;
    }

    public AttendanceContextCode getAttendanceContext() {
        return attendanceContext;
    }

    public void setAttendanceContext(AttendanceContextCode attendanceContext) {
        this.attendanceContext = attendanceContext;
    }
}
