package com.newland.hicore.data.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A card BIN range and the card scheme it belongs to (table bin_ranges). With no end, the start
 * is a prefix of the card number.
 */
@Entity(tableName = "bin_ranges")
public class BinRange {
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String scheme;

    private String start;

    private String end;

    private String issuer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }
}
