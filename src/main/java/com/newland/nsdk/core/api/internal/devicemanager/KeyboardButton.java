/*
 * Bit flags for keyboard-lock keys: digits 0 to 9 take bits 0 to 9, ENTER bit 10, BACK bit 11; OR
 * combines them, e.g. SYS_KEY_1 | SYS_KEY_ENTER = 0x0402.
 */
package com.newland.nsdk.core.api.internal.devicemanager;

/**
 * <title>键盘锁键值定义</title>
 */
public class KeyboardButton {
    public final static int SYS_KEY_0 = 0x0001;
    public final static int SYS_KEY_1 = 0x0002;
    public final static int SYS_KEY_2 = 0x0004;
    public final static int SYS_KEY_3 = 0x0008;
    public final static int SYS_KEY_4 = 0x0010;
    public final static int SYS_KEY_5 = 0x0020;
    public final static int SYS_KEY_6 = 0x0040;
    public final static int SYS_KEY_7 = 0x0080;
    public final static int SYS_KEY_8 = 0x0100;
    public final static int SYS_KEY_9 = 0x0200;
    public final static int SYS_KEY_ENTER = 0x0400;
    public final static int SYS_KEY_BACK = 0x0800;
    /**
     * As -1 every bit is set, so this one value covers all twelve key flags.
     */
    public final static int SYS_KEY_ALL = -1;
}
