/*
 * Integer modes 0 to 3 that choose how stored table data is updated, ranging from clearing the
 * table first to updating tag information only.
 */
package com.newland.paymentservice.constant;

@SuppressWarnings("unused")
public class UpdateMode {
    //清空信息然后必须更新
    public final static int DELETE_TABLE_AND_UPDATE = 0x00;
    //检查是否存在然后更新
    public final static int CHECK_EXIST_AND_UPDATE = 0x01;
    //强制更新
    public final static int MANDATORY_UPDATE = 0x02;
    //只更新tag信息
    public final static int ONLY_UPDATE_TAG = 0x03;
}
