package com.newland.hicore.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class Capk {
    @PrimaryKey(autoGenerate = true)
    public int id;               // 自增id

    @ColumnInfo(name = "app")
    public String app;           // 应用标识

    @ColumnInfo(name = "channel")
    public String channel;       // 渠道标识

    @ColumnInfo(name = "exponent")
    public byte[] exponent;      // 公钥指数

    @ColumnInfo(name = "modulus")
    public byte[] modulus;       // 公钥模数

    /**
     * "index" is an SQLite keyword, so hand-written SQL must quote this column.
     */
    @ColumnInfo(name = "index")
    public int index;            // CAPK索引，使用int存储

    /**
     * Java bytes are signed, so stored values above 127 read back as negative.
     */
    @ColumnInfo(name = "algorithmIndicator")
    public byte algorithmIndicator; // 算法标识

    @ColumnInfo(name = "rid")
    public byte[] rid;           // RID

    @ColumnInfo(name = "hashAlgorithm")
    public byte hashAlgorithm;   // HASH算法

    @ColumnInfo(name = "hash")
    public byte[] hash;          // HASH值
}
