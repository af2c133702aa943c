/*
 * Repository over the transaction DAO that adds checks around inserts and updates and turns list
 * queries into single results. The STAN is the working key. add() refuses a missing or
 * already-stored STAN, and update() uses the STAN to find the row id when the object carries none.
 * After add(), the generated id is written back into the object, so a later update() skips the
 * STAN lookup. Lookups return null when an argument is null or nothing matches.
 */
package acquire.processor.hipay.datatbase.repository;

import acquire.processor.hipay.datatbase.HiPayProcessorDatabase;
import acquire.processor.hipay.datatbase.dao.TransactionDao;
import acquire.processor.hipay.datatbase.model.Transaction;
import acquire.processor.hipay.datatbase.model.TransactionSummary;

import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.List;

public class TransactionRepository {
    private final TransactionDao transactionDao;

    public TransactionRepository() {
        transactionDao = HiPayProcessorDatabase.getInstance().transactionDao();
    }

    /**
     * 添加交易
     *
     * @param transaction 交易参数
     * @return true=成功;false=失败
     */
    public boolean add(Transaction transaction) {
        if (transaction == null) {
            LoggerUtils.e("Add transaction failed: transaction is null");
            return false;
        }
        if (transaction.getStan() == null) {
            LoggerUtils.e("Add transaction failed: trace no is null");
            return false;
        }
        // Rejects a second transaction with the same STAN, so getByTrace can treat the STAN as
        // unique.
        if (getByTrace(transaction.getStan()) != null) {
            LoggerUtils.e("Add transaction failed: Duplicate trace," + "trace is " + transaction.getStan());
            return false;
        }
        long id = transactionDao.insert(transaction);
        // Writes the generated row id back into the caller's object. Later calls to update() then
        // go straight to the row.
        transaction.setId(id);
        return id > 0;
    }

    /**
     * 删除交易
     *
     * @param transaction 交易参数
     */
    public void delete(Transaction transaction) {
        transactionDao.delete(transaction);
    }

    /**
     * 删除所有交易
     *
     * @return true=成功;false=失败
     */
    public boolean deleteAll() {
        // As with the other bulk deletes, removing zero rows still returns true.
        return transactionDao.deleteAll() >= 0;
    }

    /**
     * 更新交易
     *
     * @param newTrans 交易详情参数
     * @return true=成功;false=失败
     */
    public boolean update(Transaction newTrans) {
        if (newTrans == null) {
            LoggerUtils.e("Update transaction failed: Params is null.");
            return false;
        }
        // An id of 0 or less means the object is not yet tied to a row. For example, a copy built
        // with STAN "000123" and id 0 finds the stored row, say id 17, takes that id, and updates
        // row 17. With no stored match it fails and returns false.
        if (newTrans.getId() <= 0) {
            Transaction stored = getByTrace(newTrans.getStan());
            if (stored == null) {
                LoggerUtils.e("Update transaction failed: No such transaction with trace " + newTrans.getStan());
                return false;
            }
            newTrans.setId(stored.getId());
        }
        // Any count of 0 or more is reported as success, so an update that matched no row still
        // returns true.
        return transactionDao.update(newTrans) >= 0;
    }

    /**
     * 根据交易号查找一条交易
     *
     * @param txnNo 交易号
     * @return 交易
     */
    public Transaction getByTxnNo(String txnNo) {
        return transactionDao.getByTxnNo(txnNo);
    }

    /**
     * 根据交易流水号查找一条交易
     *
     * @param trace 交易流水号
     * @return 交易
     */
    public Transaction getByTrace(String trace) {
        if (null == trace) {
            return null;
        }
        List<Transaction> list = transactionDao.getByStan(trace);
        // Returns the first match. Because add() refuses duplicate STANs, at most one row is
        // expected.
        return !list.isEmpty() ? list.get(0) : null;
    }

    /**
     * 根据交易流水参考号查找一条交易
     *
     * @param referNum 交易流水参考号
     * @return 交易
     */
    public Transaction getByReferNum(String referNum) {
        if (null == referNum) {
            return null;
        }
        List<Transaction> list = transactionDao.getByRrn(referNum);
        return !list.isEmpty() ? list.get(0) : null;
    }

    /**
     * 根据授权码查找一条交易
     *
     * @param txnType  交易类型
     * @param authCode 授权码
     * @return 交易
     */
    public Transaction getByAuthCode(String txnType, String authCode) {
        if (authCode == null) {
            return null;
        }
        // Several transactions can share one authorization code. The first in DAO order whose
        // transaction type equals txnType is returned, otherwise null.
        List<Transaction> list = transactionDao.getByAuthCode(authCode);
        for (Transaction transaction : list) {
            if (transaction.getTxnType().equals(txnType)) {
                return transaction;
            }
        }
        return null;
    }

    /**
     * 根据主键查询指定交易
     *
     * @param id 交易主键
     * @return 交易
     */
    public Transaction getById(long id) {
        return transactionDao.getById(id);
    }

    /**
     * 根据序位号查询指定交易
     *
     * @param mid     商户号
     * @param tid     终端号
     * @param current 序位号
     * @return 交易
     */
    public Transaction getByIndex(String mid, String tid, int current) {
        if (mid == null || tid == null) {
            return null;
        }
        // Requests one record at position current among the rows for this mid and tid. An empty or
        // null result gives null.
        List<Transaction> list = transactionDao.getByRange(mid, tid, 1, current);
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 获取交易总数
     *
     * @return 交易总数
     */
    public int getCount() {
        return transactionDao.getCount();
    }

    /**
     * 获取所有交易流水
     *
     * @return 交易流水列表
     */
    public List<Transaction> getAll() {
        return transactionDao.getAll();
    }

    /**
     * 根据商户号、终端号获取数据库里面有多少笔交易
     *
     * @param mid 商户号
     * @param tid 终端号
     * @return 总数
     */
    public int getCountByMidTid(String mid, String tid) {
        return transactionDao.getCountByMidTid(mid, tid);
    }

    /**
     * 根据mid，tid查询交易流水
     *
     * @param mid 商户号
     * @param tid 终端号
     * @return 交易流水 列表
     */
    public List<Transaction> getByMidTid(String mid, String tid) {
        if (mid != null && tid != null) {
            return transactionDao.getByMidTid(mid, tid);
        }
        // Returns null, not an empty list, when mid or tid is null, so callers must check before
        // iterating.
        return null;
    }

    /**
     * @param mid 商户号
     * @param tid 终端号
     * @return 交易汇总
     */
    public List<TransactionSummary> getHiPayTransactionSummary(String mid, String tid) {
        return transactionDao.getTransactionSummary(mid, tid);
    }

    /**
     * 根据Stan删除交易
     *
     * @param stan 交易流水号
     */
    public void deleteByStan(String stan) {
        transactionDao.deleteByStan(stan);
    }
}
