package com.selveto.hipay.base.bean;

import java.io.Serializable;

/**
 * One named amount of an {@link AmountDetail} list (a discount or a fee), keyed by its code.
 */
public class AmountItem implements Serializable {
    private final String code;
    private String name;
    private long amount;

    public AmountItem(String code, String name, long amount) {
        this.code = code;
        this.name = name;
        this.amount = amount;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }
}
