/*
 * Holds the terms of an instalment payment plan and packs them into one binary block. Objects come
 * either from the no-arg constructor plus setters or from the nested Builder, whose build() copies
 * every staged field through the private constructor. checkEmpty reports whether the main fields
 * are all unset. checkFormat applies loose per-field length and sign checks and logs the first
 * failing field through XLog. generateData, visible only within its package, validates again with
 * stricter widths, throws PaymentServiceException on bad input, and otherwise writes the fields in
 * a fixed order, with zero bytes standing in for absent ones.
 */
package com.newland.paymentservice.bean.ifast;

import com.newland.paymentservice.exception.PaymentServiceException;
import com.newland.paymentservice.utils.BytesUtils;
import com.newland.paymentservice.utils.StringUtils;
import com.newland.paymentservice.utils.XLog;

import java.io.ByteArrayOutputStream;

/**
 * @Description : 分期付款信息
 */
public class InstalmentParameter {

    /**
     * 分期付款协议
     * AN 4
     */
    private String instalmentPlan;
    /**
     * 分期付款协议标识
     */
    private String instalmentPlanIdentification;
    /**
     * 周期单位
     * AN 4
     */
    private String periodUnit;
    /**
     * 协议期限
     * HEX 2
     */
    private String instalmentPeriod;
    /**
     * 付款期数
     * HEX 2
     */
    private String numberOfInstalmentPayments;
    /**
     * 第一次付款日期
     * Date YYYYMMDD
     */
    private String firstPaymentDate;
    /**
     * 协议金额
     */
    private Long totalAmount;
    /**
     * 第一次付款金额
     */
    private Long firstAmount;
    /**
     * 总费用金额
     */
    private Long charges;
    /**
     * 年化费率
     */
    private String rateCharges;
    /**
     * 总贷款费用
     */
    private String totalRateCharges;
    /**
     * 固定周期金额
     */
    private Long amountPerPeriod;
    /**
     * 首付款
     */
    private Long downPaymentAmount;
    /**
     * 最后一期结余
     */
    private Long lastAmount;
    /**
     * 计息周期
     * AN 4
     */
    private String interestRatePeriod;
    /**
     * 费用部分结构
     */
    private String detailedCharges;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public InstalmentParameter() {
    }

    /**
     * Copies all sixteen staged values from the Builder; within this file only Builder.build()
     * calls it.
     */
    private InstalmentParameter(Builder builder) {
        this.instalmentPlan = builder.instalmentPlan;
        this.instalmentPlanIdentification = builder.instalmentPlanIdentification;
        this.periodUnit = builder.periodUnit;
        this.instalmentPeriod = builder.instalmentPeriod;
        this.numberOfInstalmentPayments = builder.numberOfInstalmentPayments;
        this.firstPaymentDate = builder.firstPaymentDate;
        this.totalAmount = builder.totalAmount;
        this.firstAmount = builder.firstAmount;
        this.charges = builder.charges;
        this.rateCharges = builder.rateCharges;
        this.totalRateCharges = builder.totalRateCharges;
        this.amountPerPeriod = builder.amountPerPeriod;
        this.downPaymentAmount = builder.downPaymentAmount;
        this.lastAmount = builder.lastAmount;
        this.interestRatePeriod = builder.interestRatePeriod;
        this.detailedCharges = builder.detailedCharges;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getInstalmentPlan() {
        return instalmentPlan;
    }

    public void setInstalmentPlan(String instalmentPlan) {
        this.instalmentPlan = instalmentPlan;
    }

    public String getInstalmentPlanIdentification() {
        return instalmentPlanIdentification;
    }

    public void setInstalmentPlanIdentification(String instalmentPlanIdentification) {
        this.instalmentPlanIdentification = instalmentPlanIdentification;
    }

    public String getPeriodUnit() {
        return periodUnit;
    }

    public void setPeriodUnit(String periodUnit) {
        this.periodUnit = periodUnit;
    }

    public String getInstalmentPeriod() {
        return instalmentPeriod;
    }

    public void setInstalmentPeriod(String instalmentPeriod) {
        this.instalmentPeriod = instalmentPeriod;
    }

    public String getNumberOfInstalmentPayments() {
        return numberOfInstalmentPayments;
    }

    public void setNumberOfInstalmentPayments(String numberOfInstalmentPayments) {
        this.numberOfInstalmentPayments = numberOfInstalmentPayments;
    }

    public String getFirstPaymentDate() {
        return firstPaymentDate;
    }

    public void setFirstPaymentDate(String firstPaymentDate) {
        this.firstPaymentDate = firstPaymentDate;
    }

    public Long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Long getFirstAmount() {
        return firstAmount;
    }

    public void setFirstAmount(Long firstAmount) {
        this.firstAmount = firstAmount;
    }

    public Long getCharges() {
        return charges;
    }

    public void setCharges(Long charges) {
        this.charges = charges;
    }

    public String getRateCharges() {
        return rateCharges;
    }

    public void setRateCharges(String rateCharges) {
        this.rateCharges = rateCharges;
    }

    public String getTotalRateCharges() {
        return totalRateCharges;
    }

    public void setTotalRateCharges(String totalRateCharges) {
        this.totalRateCharges = totalRateCharges;
    }

    public Long getAmountPerPeriod() {
        return amountPerPeriod;
    }

    public void setAmountPerPeriod(Long amountPerPeriod) {
        this.amountPerPeriod = amountPerPeriod;
    }

    public Long getDownPaymentAmount() {
        return downPaymentAmount;
    }

    public void setDownPaymentAmount(Long downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }

    /**
     * Unboxes with a default, so an unset lastAmount reads as 0 instead of null; the other amount
     * getters return the boxed value as is.
     */
    public long getLastAmount() {
        return lastAmount == null ? 0 : lastAmount;
    }

    /**
     * Takes a primitive long, so once set through here the field can no longer go back to null.
     */
    public void setLastAmount(long lastAmount) {
        this.lastAmount = lastAmount;
    }

    public String getInterestRatePeriod() {
        return interestRatePeriod;
    }

    public void setInterestRatePeriod(String interestRatePeriod) {
        this.interestRatePeriod = interestRatePeriod;
    }

    public String getDetailedCharges() {
        return detailedCharges;
    }

    public void setDetailedCharges(String detailedCharges) {
        this.detailedCharges = detailedCharges;
    }

    /**
     * True only when plan, identification, period unit, instalment period, payment count and date
     * are null or empty and the seven amount and rate fields are null. lastAmount,
     * interestRatePeriod and detailedCharges are not consulted, so an object holding only those
     * still counts as empty. The two rate strings are tested against null, not emptiness, so an
     * empty rate string makes the object non-empty.
     */
    public boolean checkEmpty() {
        return StringUtils.isEmpty(instalmentPlan)
                && StringUtils.isEmpty(instalmentPlanIdentification)
                && StringUtils.isEmpty(periodUnit)
                && StringUtils.isEmpty(instalmentPeriod)
                && StringUtils.isEmpty(numberOfInstalmentPayments)
                && StringUtils.isEmpty(firstPaymentDate)
                && totalAmount == null
                && firstAmount == null
                && charges == null
                && rateCharges == null
                && totalRateCharges == null
                && amountPerPeriod == null
                && downPaymentAmount == null;
    }

    /**
     * Stops at the first field that breaks its rule and returns false after logging that field's
     * name; null fields are skipped, so an all-null object passes. The limits are looser than
     * those in generateData: for example, a 2-character instalmentPeriod passes here but makes
     * generateData throw. Identification, lastAmount, interestRatePeriod and detailedCharges are
     * not checked here.
     */
    public boolean checkFormat() {
        if (instalmentPlan != null && instalmentPlan.length() != 4) {
            XLog.d("checkFormat [instalmentPlan] : LEN  ERROR.");
            return false;
        }

        if (periodUnit != null && periodUnit.length() != 4) {
            XLog.d("checkFormat [periodUnit] : LEN  ERROR.");
            return false;
        }

        // An upper bound only, so an empty instalment period or payment count passes here.
        if (instalmentPeriod != null && instalmentPeriod.length() > 4) {
            XLog.d("checkFormat [instalmentPeriod] : LEN  ERROR.");
            return false;
        }

        if (numberOfInstalmentPayments != null && numberOfInstalmentPayments.length() > 4) {
            XLog.d("checkFormat [numberOfInstalmentPayments] : LEN  ERROR.");
            return false;
        }

        if (firstPaymentDate != null && firstPaymentDate.length() != 8) {
            XLog.d("checkFormat [firstPaymentDate] : LEN  ERROR.");
            return false;
        }

        // Rates must have 1 to 6 characters, so an empty rate string fails even though an empty
        // instalment period does not.
        if (rateCharges != null && (rateCharges.length() == 0 || rateCharges.length() > 6)) {
            XLog.d("checkFormat [rateCharges] : LEN  ERROR.");
            return false;
        }

        if (totalRateCharges != null && (totalRateCharges.length() == 0 || totalRateCharges.length() > 6)) {
            XLog.d("checkFormat [totalRateCharges] : LEN  ERROR.");
            return false;
        }


        // Zero is accepted; only negative amounts fail, and lastAmount is not checked at all.
        if (totalAmount != null && totalAmount < 0) {
            XLog.d("checkFormat [totalAmount] : NUMBER  ERROR.");
            return false;
        }

        if (firstAmount != null && firstAmount < 0) {
            XLog.d("checkFormat [firstAmount] : NUMBER  ERROR.");
            return false;
        }

        if (charges != null && charges < 0) {
            XLog.d("checkFormat [charges] : NUMBER  ERROR.");
            return false;
        }

        if (amountPerPeriod != null && amountPerPeriod < 0) {
            XLog.d("checkFormat [amountPerPeriod] : NUMBER  ERROR.");
            return false;
        }

        if (downPaymentAmount != null && downPaymentAmount < 0) {
            XLog.d("checkFormat [downPaymentAmount] : NUMBER  ERROR.");
            return false;
        }
        return true;
    }

    /**
     * Returns the encoded block. It throws PaymentServiceException for invalid parameters before
     * any byte is written, but if writing fails it logs the error and returns null.
     */
    byte[] generateData() throws PaymentServiceException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        int instalmentPlanIdentificationLen = 0;
        // Java fills new arrays with zeros, so these three arrays are zero placeholders of 4, 3
        // and 2 bytes that keep absent fields at their fixed widths.
        byte[] lan4Bytes = new byte[4];
        byte[] lan3Bytes = new byte[3];
        byte[] lan2Bytes = new byte[2];

        // Any text field that is present must have its exact width: 4 characters for plan, period
        // unit, instalment period, payment count and interest period, 8 for the date, and 6 for
        // each rate. The identification is mandatory and, like detailedCharges, must fit a
        // one-byte length, at most 255 bytes in the platform default charset. Because ||
        // short-circuits, the identification's byte length is taken only after the isEmpty test
        // has passed.
        if ((instalmentPlan != null && instalmentPlan.length() != 4)
                || (periodUnit != null && periodUnit.length() != 4)
                || (instalmentPeriod != null && instalmentPeriod.length() != 4)
                || (numberOfInstalmentPayments != null && numberOfInstalmentPayments.length() != 4)
                || (firstPaymentDate != null && firstPaymentDate.length() != 8)
                || (rateCharges != null && rateCharges.length() != 6)
                || (totalRateCharges != null && totalRateCharges.length() != 6)
                || (interestRatePeriod != null && interestRatePeriod.length() != 4)
                || StringUtils.isEmpty(instalmentPlanIdentification)
                || instalmentPlanIdentification.getBytes().length > 255
                || (detailedCharges != null && detailedCharges.getBytes().length > 255)
                ) {
            throw new PaymentServiceException(PaymentServiceException.PARAMS_ILLEGAL, "Params error");
        }

        // Taken after validation, so it is known to be at most 255 and fits the single length byte
        // written next.
        instalmentPlanIdentificationLen = instalmentPlanIdentification.getBytes().length;
        try {
            // The plan is written as its string bytes, or as four zero bytes when it is null or
            // empty.
            byteArrayOutputStream.write(StringUtils.isEmpty(instalmentPlan) ? lan4Bytes : instalmentPlan.getBytes());
            // write(int) keeps only the low 8 bits. For example, an identification of "AB12" goes
            // out as 0x04 followed by its four bytes.
            byteArrayOutputStream.write(instalmentPlanIdentificationLen);
            byteArrayOutputStream.write(instalmentPlanIdentification.getBytes());
            byteArrayOutputStream.write(periodUnit == null ? lan4Bytes : periodUnit.getBytes());

            // Hex text is converted with BytesUtils.hexToBytes; a null instalment period or
            // payment count is replaced by two zero bytes.
            byteArrayOutputStream.write(instalmentPeriod == null ? lan2Bytes : BytesUtils.hexToBytes(instalmentPeriod));
            byteArrayOutputStream.write(numberOfInstalmentPayments == null ? lan2Bytes : BytesUtils.hexToBytes(numberOfInstalmentPayments));
            // The date text is also hex-converted, and a null date is replaced by four zero bytes.
            byteArrayOutputStream.write(firstPaymentDate == null ? lan4Bytes : BytesUtils.hexToBytes(firstPaymentDate));

            // The amounts are written through BytesUtils.longToLongBytes in this order: total,
            // first, charges, then, after the rates, per-period and down payment. Any exception
            // raised while writing is caught below.
            byteArrayOutputStream.write(BytesUtils.longToLongBytes(totalAmount));

            byteArrayOutputStream.write(BytesUtils.longToLongBytes(firstAmount));

            byteArrayOutputStream.write(BytesUtils.longToLongBytes(charges));
            // Each rate is hex-converted, or replaced by three zero bytes when null.
            byteArrayOutputStream.write(rateCharges == null ? lan3Bytes : BytesUtils.hexToBytes(rateCharges));//费率
            byteArrayOutputStream.write(totalRateCharges == null ? lan3Bytes : BytesUtils.hexToBytes(totalRateCharges));//总费率

            byteArrayOutputStream.write(BytesUtils.longToLongBytes(amountPerPeriod));
            byteArrayOutputStream.write(BytesUtils.longToLongBytes(downPaymentAmount));
            // A null lastAmount is encoded as 0, which matches what getLastAmount reports.
            byteArrayOutputStream.write(lastAmount == null ? BytesUtils.longToLongBytes(0) : BytesUtils.longToLongBytes(lastAmount));
            // The interest rate period goes out as its raw string bytes, or as four zero bytes
            // when null.
            byteArrayOutputStream.write(interestRatePeriod == null ? lan4Bytes : interestRatePeriod.getBytes());
            // detailedCharges ends the block as a length byte followed by its bytes; null or empty
            // writes a lone 0. For example, 200 bytes cast to byte gives -56, and write keeps the
            // low 8 bits, 0xC8, which reads back as 200.
            if (StringUtils.isEmpty(detailedCharges)) {
                byteArrayOutputStream.write(0);
            } else {
                byteArrayOutputStream.write((byte) detailedCharges.getBytes().length);
                byteArrayOutputStream.write(detailedCharges.getBytes());
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            // Write failures are turned into a null result instead of an exception, so callers
            // must test the returned array.
            XLog.e("generateData error:" + e.getMessage());
            return null;
        }
    }

    @Override
    public String toString() {
        // Prints all sixteen fields, with lastAmount shown as the raw boxed value, so it may show
        // null rather than the 0 that getLastAmount returns.
        return "InstalmentParameter{" +
                "instalmentPlan='" + instalmentPlan + '\'' +
                ", instalmentPlanIdentification='" + instalmentPlanIdentification + '\'' +
                ", periodUnit='" + periodUnit + '\'' +
                ", instalmentPeriod='" + instalmentPeriod + '\'' +
                ", numberOfInstalmentPayments='" + numberOfInstalmentPayments + '\'' +
                ", firstPaymentDate='" + firstPaymentDate + '\'' +
                ", totalAmount=" + totalAmount +
                ", firstAmount=" + firstAmount +
                ", charges=" + charges +
                ", rateCharges='" + rateCharges + '\'' +
                ", totalRateCharges='" + totalRateCharges + '\'' +
                ", amountPerPeriod=" + amountPerPeriod +
                ", downPaymentAmount=" + downPaymentAmount +
                ", lastAmount=" + lastAmount +
                ", interestRatePeriod='" + interestRatePeriod + '\'' +
                ", detailedCharges='" + detailedCharges + '\'' +
                '}';
    }

    /**
     * Stages values for an InstalmentParameter. Each setter returns this for chaining, and every
     * build() call makes a new object from the current staged values.
     */
    public static class Builder {
        private String instalmentPlan;
        private String instalmentPlanIdentification;
        private String periodUnit;
        private String instalmentPeriod;
        private String numberOfInstalmentPayments;
        private String firstPaymentDate;
        private Long totalAmount;
        private Long firstAmount;
        private Long charges;
        private String rateCharges;
        private String totalRateCharges;
        private Long amountPerPeriod;
        private Long downPaymentAmount;
        private Long lastAmount;
        private String interestRatePeriod;
        private String detailedCharges;

        public Builder instalmentPlan(String instalmentPlan) {
            this.instalmentPlan = instalmentPlan;
            return this;
        }

        public Builder instalmentPlanIdentification(String instalmentPlanIdentification) {
            this.instalmentPlanIdentification = instalmentPlanIdentification;
            return this;
        }

        public Builder periodUnit(String periodUnit) {
            this.periodUnit = periodUnit;
            return this;
        }

        public Builder instalmentPeriod(String instalmentPeriod) {
            this.instalmentPeriod = instalmentPeriod;
            return this;
        }

        public Builder numberOfInstalmentPayments(String numberOfInstalmentPayments) {
            this.numberOfInstalmentPayments = numberOfInstalmentPayments;
            return this;
        }

        public Builder firstPaymentDate(String firstPaymentDate) {
            this.firstPaymentDate = firstPaymentDate;
            return this;
        }

        public Builder totalAmount(Long totalAmount) {
            this.totalAmount = totalAmount;
            return this;
        }

        public Builder firstAmount(Long firstAmount) {
            this.firstAmount = firstAmount;
            return this;
        }

        public Builder charges(Long charges) {
            this.charges = charges;
            return this;
        }

        public Builder rateCharges(String rateCharges) {
            this.rateCharges = rateCharges;
            return this;
        }

        public Builder totalRateCharges(String totalRateCharges) {
            this.totalRateCharges = totalRateCharges;
            return this;
        }

        public Builder amountPerPeriod(Long amountPerPeriod) {
            this.amountPerPeriod = amountPerPeriod;
            return this;
        }

        public Builder downPaymentAmount(Long downPaymentAmount) {
            this.downPaymentAmount = downPaymentAmount;
            return this;
        }

        /**
         * Unlike the outer setter, this takes a boxed Long and accepts null, which later reads as
         * 0 through getLastAmount and is written as 0 by generateData.
         */
        public Builder lastAmount(Long lastAmount) {
            this.lastAmount = lastAmount;
            return this;
        }

        public Builder detailedCharges(String detailedCharges) {
            this.detailedCharges = detailedCharges;
            return this;
        }

        public Builder interestRatePeriod(String interestRatePeriod) {
            this.interestRatePeriod = interestRatePeriod;
            return this;
        }

        /**
         * Nothing is validated here; format problems surface only through checkFormat or when
         * generateData throws.
         */
        public InstalmentParameter build() {
            return new InstalmentParameter(this);
        }

    }

}
