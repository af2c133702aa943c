package acquire.app.bean;

/**
 * 收费模式
 *
 */
public enum ChargeMode {
    /**
     * Reordering constants changes their ordinal() values and natural sort order.
     */
    KEYPAD_AND_PRODUCT, // 键盘输入和商品
    CLASSIC_ACQUIRE, // 经典收单
    QUICK_AMOUNT // 快捷金额
}
