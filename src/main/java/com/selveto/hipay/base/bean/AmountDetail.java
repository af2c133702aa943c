/*
 * Holds a breakdown of one amount in minor units: subtotal, tip, tax and cashback as nullable Long
 * fields, plus lists of discount and fee items keyed by code. A null field means that part was
 * never set, which the has methods report while the getters turn it into 0. Items are added or
 * updated by code through setAmountItemToList, and plus and minus merge another breakdown into
 * this one field by field, leaving parts the other side never set untouched.
 */
package com.selveto.hipay.base.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class AmountDetail implements Serializable {
    /**
     * Boxed so that unset and zero stay distinct; setting any value, even 0, makes hasSubtotal
     * true.
     */
    private Long subtotal;
    private Long tip;
    private Long tax;
    private Long cashback;
    private List<AmountItem> discounts;
    private List<AmountItem> fees;

    public AmountDetail() {}


    /**
     * subtotal 相关方法
     */
    public boolean hasSubtotal() {
        return subtotal != null;
    }

    /**
     * Returns 0 for an unset subtotal, so a caller that must tell unset from zero has to check
     * hasSubtotal first.
     */
    public long getSubtotal() {
        return subtotal == null ? 0L : subtotal;
    }

    public void setSubtotal(long subtotal) {
        this.subtotal = subtotal;
    }


    /**
     * Tip 相关方法
     */
    public boolean hasTip() {
        return tip != null;
    }

    public long getTip() {
        return tip == null ? 0L : tip;
    }

    public void setTip(long tip) {
        this.tip = tip;
    }


    //--------Tax相关--------
    public boolean hasTax() {
        return tax != null;
    }

    public long getTax() {
        return tax == null ? 0L : tax;
    }

    public void setTax(long tax) {
        this.tax = tax;
    }


    /**
     * Discount 相关方法
     */
    public boolean hasDiscounts() {
        return discounts != null;
    }

    public List<AmountItem> getDiscounts() {
        return discounts;
    }

    /**
     * Reports a match only when getDiscountAmountByCode finds the code, so a null list or a null
     * code gives false.
     */
    private boolean hasDiscountAmount(String code) {
        Long discountAmount = getDiscountAmountByCode(code);
        return discountAmount != null;
    }

    private long getDiscountAmount(String code) {
        Long discountAmount = getDiscountAmountByCode(code);
        return discountAmount == null ? 0L : discountAmount;
    }

    /**
     * Takes the amount of the first item whose code equals the given code; a later item with the
     * same code is never read. A null list or null code returns null.
     */
    private Long getDiscountAmountByCode(String code) {
        if (discounts == null || code == null) {
            return null;
        }

        return discounts
            .stream()
            .filter(discount ->
                code.equals(discount.getCode())
            )
            .findFirst()
            .map(AmountItem::getAmount)
            .orElse(null);
    }


    public void setDiscounts(List<AmountItem> discounts) {
        this.discounts = discounts;
    }

    /**
     * Updates the item with this code in place or appends a new one, creating the list on first
     * use; a null code leaves discounts unchanged.
     */
    public void setDiscountAmount(String code, String name, long amount) {
        discounts = setAmountItemToList(code, name, amount, discounts);
    }

    public void setDiscountAmount(String code, long amount) {
        discounts = setAmountItemToList(code, null, amount, discounts);
    }


    /**
     * Fee 相关方法
     */
    public boolean hasFees() {
        return fees != null;
    }

    public boolean hasFeeAmount(String code) {
        Long feeAmount = getFeeAmountByCode(code);
        return feeAmount != null;
    }

    public long getFeeAmount(String code) {
        Long feeAmount = getFeeAmountByCode(code);
        return feeAmount == null ? 0L : feeAmount;
    }

    private Long getFeeAmountByCode(String code) {
        if (fees == null || code == null) {
            return null;
        }

        return fees
            .stream()
            .filter(fee ->
                code.equals(fee.getCode())
            )
            .findFirst()
            .map(AmountItem::getAmount)
            .orElse(null);
    }


    public List<AmountItem> getFees() {
        return fees;
    }

    public void setFees(List<AmountItem> fees) {
        this.fees = fees;
    }

    public void setFeeAmount(String code, String name, long amount) {
        fees = setAmountItemToList(code, name, amount, fees);
    }

    public void setFeeAmount(String code, long amount) {
        fees = setAmountItemToList(code, null, amount, fees);
    }


    /**
     * 将传入的数据插入列表中
     * @param code code
     * @param name name
     * @param amount amount
     * @param items 列表
     * @return 修改后的列表
     */
    private List<AmountItem> setAmountItemToList(String code, String name, long amount, List<AmountItem> items) {
        // Without a code no item can be matched, so the list is returned as given, possibly still
        // null.
        if (code == null) {
            return items;
        }
        if (items == null) {
            items = new ArrayList<>();
        }

        Optional<AmountItem> existingItem = items
            .stream()
            .filter(item ->
                code.equals(item.getCode())
            )
            .findFirst();

        // The existing item is changed in place, so any caller holding the same list or item sees
        // the new amount; a null name keeps the old name.
        if (existingItem.isPresent()) {
            existingItem.get().setAmount(amount);
            if (name != null) {
                existingItem.get().setName(name);
            }
        } else {
            items.add(new AmountItem(code, name, amount));
        }

        return items;
    }


    //--------Cashback相关--------
    public boolean hasCashback() {
        return cashback != null;
    }

    public long getCashback() {
        return cashback == null ? 0L : cashback;
    }

    public void setCashback(long cashback) {
        this.cashback = cashback;
    }


    /**
     * 混合该对象与参数对象的数据，相同项目相加
     * @param other 参数
     */
    public void plus(AmountDetail other) {
        if (other == null) {
            return;
        }

        // 各项相加
        subtotal = combine(subtotal, other.subtotal, true);
        tip = combine(tip, other.tip, true);
        tax = combine(tax, other.tax, true);
        fees = combineLists(fees, other.fees, true);
        discounts = combineLists(discounts, other.discounts, true);
        cashback = combine(cashback, other.cashback, true);
    }


    /**
     * 混合该对象与参数对象的数据，相同项目相减
     * @param other 参数
     */
    public void minus(AmountDetail other) {
        if (other == null) {
            return;
        }

        // 各项相减
        subtotal = combine(subtotal, other.subtotal, false);
        tip = combine(tip, other.tip, false);
        tax = combine(tax, other.tax, false);
        fees = combineLists(fees, other.fees, false);
        discounts = combineLists(discounts, other.discounts, false);
        cashback = combine(cashback, other.cashback, false);
    }

    /**
     * Returns current when incoming is unset; otherwise an unset current counts as 0, so
     * subtracting 150 from an unset value yields -150.
     */
    private Long combine(Long current, Long incoming, boolean isPlus) {
        if (incoming == null) {
            return current;
        }

        long base = current == null ? 0L : current;
        return isPlus ? base + incoming : base - incoming;
    }

    /**
     * Merges two item lists by code and returns a new list; when incoming is null the current list
     * object itself is returned.
     */
    private List<AmountItem> combineLists(List<AmountItem> current, List<AmountItem> incoming, boolean isPlus) {
        if (incoming == null) {
            return current;
        }

        // LinkedHashMap keeps the order codes were first seen, current items before new codes from
        // incoming, and it stores copies of the current items so the merge does not change the
        // caller's items.
        Map<String, AmountItem> map = new LinkedHashMap<>();
        if (current != null) {
            // Current items that share a code collapse into one entry, the later item's copy
            // replacing the earlier one.
            for (AmountItem item : current) {
                map.put(
                    item.getCode(),
                    new AmountItem(
                        item.getCode(),
                        item.getName(),
                        item.getAmount()
                    )
                );
            }
        }

        // For minus the incoming amount is negated before merging: current [A:500] and incoming
        // [A:200, B:100] give [A:300, B:-100].
        for (AmountItem newItem : incoming) {
            long delta = newItem.getAmount();
            if (!isPlus) {
                delta = -delta;
            }
            final long finalDelta = delta;
            map.compute(
                newItem.getCode(),
                (code, oldItem) -> {
                    if (oldItem == null) {
                        return new AmountItem(newItem.getCode(), newItem.getName(), finalDelta);
                    } else {
                        oldItem.setAmount(oldItem.getAmount() + finalDelta);
                        return oldItem;
                    }
                }
            );
        }

        return new ArrayList<>(map.values());
    }

}
