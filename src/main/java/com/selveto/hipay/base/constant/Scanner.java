/*
 * Integer selectors for the camera or scanner source, numbered 0 through 3.
 */
package com.selveto.hipay.base.constant;

/**
 * select camera
 */
public class Scanner {
    public static final int FRONT_CAMERA = 0;
    public static final int BACK_CAMERA = 1;
    public static final int EXTERNAL = 2;
    public static final int HARD_SCANNER = 3;


}
