package com.newland.nsdk.core.api.external.scanner;

/**
 *摄像头类型
 *
 */
public enum CameraType {
    /** 前置/后置（针对于有前置/后置摄像头的设备） */
    FRONT,
    /** 内置（针对于只有内置摄像头的设备） */
    RARE
}
