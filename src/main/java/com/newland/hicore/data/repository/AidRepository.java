/*
 * Wraps AID table access from the shared HiCoreDatabase and turns DAO list results into single
 * records, counts or insert outcomes. Lookups return the first row of a DAO query. A refund lookup
 * prefers a row whose specifyServiceType equals the refund service selection and otherwise falls
 * back to the first row. Bulk inserts run inside one database transaction.
 */
package com.newland.hicore.data.repository;

import com.newland.hicore.data.HiCoreDatabase;
import com.newland.hicore.data.dao.AidDao;
import com.newland.hicore.data.model.Aid;
import com.newland.paymentservice.constant.ServiceSelection;

import java.util.List;

public class AidRepository {
    private final AidDao aidDao;

    public AidRepository() {
        aidDao = HiCoreDatabase.getInstance().aidDao();
    }

    /**
     * 通过aid查询
     */
    public Aid getAidByNameAndType(String app, String channel, String aidName, boolean isContactless, boolean isRefund) {
        // The DAO takes aidName first and then app and channel, which differs from this method's
        // parameter order.
        List<Aid> aids = aidDao.getAidByNameAndType(aidName, app, channel, isContactless);
        if (aids == null || aids.isEmpty()) {
            return null;
        }
        // Example: for rows [A(other), B(refund)], B is returned; if no row is marked refund, A is
        // returned. A non-null result therefore does not prove a refund-specific AID.
        if (isRefund){
            return aids.stream()
                    .filter(aid -> aid != null && ServiceSelection.SELSERV_REFUND.equals(aid.specifyServiceType))
                    .findFirst()
                    .orElse(aids.get(0));
        }
        return aids.get(0);
    }

    /**
     * 查询终端参数数据
     *
     * @param app     app
     * @param channel channel
     * @param aidName aidName
     */
    public String getTerminalData(String app, String channel, String aidName) {
        List<Aid> aids = aidDao.getTerminalData(aidName, app, channel);
        if (!aids.isEmpty()) {
            // Only the aids string of the first matching row is used.
            return aids.get(0).getAids();
        }
        return null;
    }


    /**
     * 查询aid数量
     */
    public int getCount() {
        return aidDao.getCount();
    }

    public int getCountByAppAndChannel(String app, String channel) {
        return aidDao.getCountByAppAndChannel(app, channel);
    }


    public boolean checkAidIfExists(String aid, boolean isContactless) {
        return aidDao.checkAidIfExists(aid, isContactless);
    }

    /**
     * 新增一条Aid
     */
    public boolean add(Aid aid) {
        if (aid == null) {
            return false;
        }
        // Success means the DAO returned a value above zero.
        return aidDao.insertAid(aid) > 0;
    }

    /**
     * 批量新增
     */
    public boolean addAll(List<Aid> aids) {
        if (aids == null || aids.isEmpty()) return false;

        HiCoreDatabase database = HiCoreDatabase.getInstance();
        // The whole batch is written in one transaction, and true is returned once that call
        // returns.
        database.runInTransaction(() -> aidDao.insertAids(aids));
        return true;
    }

    public void deleteAll() {
        aidDao.deleteAll();
    }


}
