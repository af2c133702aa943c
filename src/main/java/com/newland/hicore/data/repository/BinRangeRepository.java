/*
 * Stores card BIN ranges, each mapped to a scheme name, and matches a card number against them.
 * getScheme loads every range and returns the scheme of the first range, in DAO order, that
 * contains the card. A range with no end acts as a prefix. A range with both ends is compared
 * numerically after both bounds are padded with "0" to a common length and the card is cut or
 * padded to that length.
 */
package com.newland.hicore.data.repository;

import com.newland.hicore.data.HiCoreDatabase;
import com.newland.hicore.data.dao.BinRangeDao;
import com.newland.hicore.data.model.BinRange;
import com.selveto.hipay.base.utils.StringUtils;

import java.math.BigInteger;
import java.util.List;

public class BinRangeRepository {
    private final BinRangeDao binRangeDao;

    public BinRangeRepository() {
        binRangeDao = HiCoreDatabase.getInstance().binRangeDao();
    }

    public void add(BinRange binRange){
        binRangeDao.insert(binRange);
    }

    public void deleteAll() {
        binRangeDao.deleteAll();
    }

    public void deleteByScheme(String scheme){
        binRangeDao.deleteByScheme(scheme);
    }

    /**
     * 匹配卡号对应的综合支付认定的卡组织
     */
    public String getScheme(String card){
        // Every row is scanned on each call and the first hit wins, so overlapping ranges resolve
        // by the order getAll returns.
        List<BinRange> binRanges = binRangeDao.getAll();
        for (BinRange binRange : binRanges) {
            String start = binRange.getStart();
            String end = binRange.getEnd();
            // 判断start 和end是否为空，或者只有start，没有end
            if (end == null || end.isEmpty()) {
                if (card.startsWith(start)) {
                    return binRange.getScheme();
                }
                continue;
            }
            try {
                // 对比大小，处理可能长度不一致的情况
                // 进行全长度比较
                int maxLen = Math.max(start.length(), end.length());
                // Both bounds are filled to maxLen digits so that they compare as numbers of equal
                // width.
                start = StringUtils.fill(start, "0", maxLen, false);
                end = StringUtils.fill(end, "0", maxLen, false);
                BigInteger nStart = new BigInteger(start);
                BigInteger nEnd = new BigInteger(end);
                BigInteger nPan;

                // Example: with 6-digit bounds and card "4123456789012345", only "412345" is
                // compared against the bounds.
                if (card.length() > maxLen) {
                    nPan = new BigInteger(card.substring(0, maxLen));
                } else {
                    nPan = new BigInteger(StringUtils.fill(card, "0", maxLen, false));
                }
                if (nPan.compareTo(nStart) >= 0 && nPan.compareTo(nEnd) <= 0) {
                    return binRange.getScheme();
                }
            } catch (NumberFormatException e) {
                // A non-digit bound or card prefix makes BigInteger throw; that range is skipped
                // and the scan continues.
                e.printStackTrace();
            }
        }
        // Reached when no range matches, including when the table is empty.
        return null;
    }

    /**
     * 查询bin表的数量
     */
    public int getCount() {
        return binRangeDao.getCount();
    }

    public List<BinRange> getAll(){
        return binRangeDao.getAll();
    }

}
