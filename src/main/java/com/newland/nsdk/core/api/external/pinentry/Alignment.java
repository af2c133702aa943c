package com.newland.nsdk.core.api.external.pinentry;

/**
 * @ClassName: Alignment
 * @Description: 对齐类型
 */
public enum Alignment {
    /**
     * Declaration order fixes the ordinals: Left 0, Center 1, Right 2.
     */
    Left, // 左对齐
    Center, // 居中对齐
    Right; // 右对齐
}
