/*
 * Names four high-visibility colour schemes with the int codes 0 to 3; the class only holds these
 * constants and cannot be instantiated.
 */
package com.newland.accessibility.pin.basic.constant;

/**
 * 高可见性屏幕颜色配置
 * 定义高可见模式的颜色配置
 */
public class HighVisibilityDisplay {

    // 白色高可见模式
    public static final int HVD_MODE_WHITE = 0;

    // 黑色高可见模式
    public static final int HVD_MODE_BLACK = 1;

    // 黄色高可见模式
    public static final int HVD_MODE_YELLOW = 2;

    // 蓝色高可见模式
    public static final int HVD_MODE_BLUE = 3;

    private HighVisibilityDisplay() {
        // 私有构造函数，防止实例化
    }
}
