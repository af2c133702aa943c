/*
 * Plain value object for one installed key: its index, type, usage and KCV check code. The
 * processors' key queries return lists of these, and toString renders it as a JSON-style object.
 */
package com.newland.rkl;

import java.util.Locale;

public class KeyInfo {
    int index;//密钥索引
    int type;//密钥类型
    int usage;//密钥用途
    String kcv;//密钥KCV检查码

    public int getIndex() {
        return index;
    }

    public String getKcv() {
        return kcv;
    }

    public int getType() {
        return type;
    }

    public int getUsage() {
        return usage;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKcv(String kcv) {
        this.kcv = kcv;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsage(int usage) {
        this.usage = usage;
    }

    @Override
    public String toString() {
        // index and usage are quoted as strings while type is a bare number. Locale.US keeps the
        // digits ASCII. For example, index 1, type 2, usage 3, kcv "AB12" gives
        // {"index":"1","type":2,"usage":"3","kcv":"AB12"}.
        return String.format(Locale.US,"{\"index\":\"%d\",\"type\":%d,\"usage\":\"%d\",\"kcv\":\"%s\"}",
                index,type,usage,kcv);
    }
}
