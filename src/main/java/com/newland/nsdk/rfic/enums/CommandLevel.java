/*
 * Two command levels, each named after a part of ISO/IEC 14443.
 */
package com.newland.nsdk.rfic.enums;

public enum CommandLevel {
    COMMAND_LEVEL_14443_3,
    COMMAND_LEVEL_14443_4,
}
