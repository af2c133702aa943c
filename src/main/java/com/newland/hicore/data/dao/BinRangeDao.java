/*
 * Declares insert, list, count and delete operations, for all rows or by scheme, on BinRange
 * records.
 */
package com.newland.hicore.data.dao;

import com.newland.hicore.data.model.BinRange;

import java.util.List;

public interface BinRangeDao {
    long insert(BinRange binRange);

    List<BinRange> getAll();

    int getCount();

    void deleteAll();

    void deleteByScheme(String scheme);
}
