/*
 * Distinguishes a colour picture from a black-and-white bitmap picture.
 */
package com.newland.nsdk.core.api.external.display;

public enum PictureType {
    /**
     * 彩色图片
     */
    COLOR_IMAGE,
    /**
     * 黑白图片
     */
    BITMAP

}
