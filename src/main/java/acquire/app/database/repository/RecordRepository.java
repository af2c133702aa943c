/*
 * Stores and queries transaction records through the record DAO from the shared database
 * singleton. Inserts write the generated id back. An update without an id is resolved through the
 * stan. Paged listing and filtered counts share one WHERE builder. It turns tender, transaction
 * type, date bounds, a card fragment and a transaction-number fragment into raw SQL on
 * RECORD_TABLE, which OrderRepository also uses for its record subquery. A full record chain is
 * read in two steps: first the root transaction number, then every record under it.
 */
package acquire.app.database.repository;

import acquire.app.database.AcquireDatabase;
import acquire.app.database.beans.RecordFilter;
import acquire.app.database.convert.room.DateRoomConvert;
import acquire.app.database.dao.RecordDao;
import acquire.app.database.model.OrderRecord;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.selveto.hipay.base.utils.DateUtils;
import com.selveto.hipay.base.utils.log.LoggerUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 定义交易数据仓库类
 */
public class RecordRepository {
    private final RecordDao recordDao;
    /**
     * Public because OrderRepository builds a subquery on this table. It must match the record
     * entity's table name.
     */
    public final static String RECORD_TABLE = "orderRecords";

    public RecordRepository() {
        recordDao = AcquireDatabase.getInstance().recordDao();
    }

    /**
     * Only null is rejected; there is no duplicate check before inserting. A positive generated id
     * means success.
     */
    public boolean add(OrderRecord record) {
        if(record == null){
            LoggerUtils.e("Add record failed: Record is null");
            return false;
        }

        long insert = recordDao.insert(record);
        record.setId(insert);
        return insert > 0;
    }

    public void delete(OrderRecord record) {
        recordDao.delete(record);
    }

    public void deleteUnknownRecord() {
        recordDao.deleteUnknownRecord();
    }

    public void deleteAll() {
        recordDao.deleteAll();
    }

    public boolean update(OrderRecord record) {
        if(record == null){
            LoggerUtils.e("Update record failed: Params is null.");
            return false;
        }
        // Without a stored id, the record is found by stan and takes that match's id. The method
        // returns true whenever the DAO reports zero or more rows changed, so an update that
        // matched no row also returns true.
        if (record.getId() <= 0){
            OrderRecord byStan = getByStan(record.getStan());
            if(byStan == null){
                LoggerUtils.e("Update record failed: No such record with stan "+ record.getStan());
                return false;
            }
            record.setId(byStan.getId());
        }
        return recordDao.update(record) >= 0;
    }

    public List<OrderRecord> getUnknownRecords(){
        return recordDao.getUnknownRecords();
    }

    /**
     * A null stan returns null with no query. When several records share a stan, the first in the
     * DAO's order is returned. The DAO list is expected to be empty rather than null when nothing
     * matches.
     */
    public OrderRecord getByStan(String stan){
        if(stan == null){
            return null;
        }
        List<OrderRecord> byStan = recordDao.getByStan(stan);
        if(!byStan.isEmpty()) {
            return byStan.get(0);
        }
        return null;
    }

    /**
     * Same first-match rule as getByStan, keyed on the reference number.
     */
    public OrderRecord getByReferNum(String stan){
        if(stan == null){
            return null;
        }
        List<OrderRecord> byStan = recordDao.getByReferNum(stan);
        if(!byStan.isEmpty()) {
            return byStan.get(0);
        }
        return null;
    }

    public OrderRecord getById(long id) {
        return recordDao.getById(id);
    }

    public OrderRecord getByTxnNo(String txnNo){
        return recordDao.getByTxnNo(txnNo);
    }

    public List<OrderRecord> getByAuthCode(String authCode){
        return recordDao.getByAuthCode(authCode);
    }

    /**
     * The DAO maps txnNo to its root transaction number, then returns every record sharing that
     * root. An unknown txnNo gives an immutable empty list rather than null.
     */
    public List<OrderRecord> getFullRecordChain(String txnNo) {
        String rootTxnNo = recordDao.getRootTxnNo(txnNo);
        if (rootTxnNo == null) {
            return Collections.emptyList();
        }
        return recordDao.getByRootTxnNo(rootTxnNo);
    }

    public OrderRecord getByIndex(int index) {
        // Passes 1 and index to the DAO's range query. Returns the first row, or null when the
        // result is null or empty.
        List<OrderRecord> records = recordDao.getByRange(1, index);
        if (records == null || records.isEmpty()) {
            return null;
        }
        return records.get(0);
    }

    public List<OrderRecord> getByDay(Date day){
        return recordDao.getByDay(day);
    }

    public int getCount(){
        return recordDao.getCount();
    }

    public long getCount(RecordFilter recordFilter, String maskCard, String orderId) {
        // Shares the WHERE builder with getByRangeDesc, so totals agree with the pages returned.
        String sqlWhere = getPageSqlWhere(recordFilter, maskCard, orderId);

        String sql;
        if (TextUtils.isEmpty(sqlWhere)) {
            sql = String.format(Locale.getDefault(), "select count(*) from %s ",
                    RECORD_TABLE);
        } else {
            sql = String.format(Locale.getDefault(), "select count(*) from %s where %s ",
                    RECORD_TABLE, sqlWhere);

        }
        LoggerUtils.d("execute getCount sql");
        return recordDao.countBySql(new SimpleSQLiteQuery(sql));
    }

    public List<OrderRecord> getAll(){
        return recordDao.getAll();
    }

    public List<OrderRecord> getByRangeDesc(int pageNoCur, int pageSize,RecordFilter recordFilter, String maskCard, String orderId) {
        // Zero-based page: pageNoCur 3 with pageSize 10 gives offset 30. Rows are sorted by id
        // descending, so the latest inserted come first. Locale.ROOT keeps the numbers ASCII.
        int offset = pageNoCur * pageSize;
        String sqlWhere = getPageSqlWhere(recordFilter, maskCard, orderId);

        String sql;
        if (TextUtils.isEmpty(sqlWhere)) {
            sql = String.format(Locale.ROOT, "select * from %s order by id desc limit %d offset %d",
                    RECORD_TABLE, pageSize, offset);
        } else {
            sql = String.format(Locale.ROOT, "select * from %s where %s order by id desc limit %d offset %d ",
                    RECORD_TABLE, sqlWhere, pageSize, offset);

        }
        LoggerUtils.d("execute getByRangeDesc sql:"+sql);
        return recordDao.getBySql(new SimpleSQLiteQuery(sql));
    }

    public LiveData<Integer> getCountLiveData(){
        return recordDao.getCountLiveData();
    }

    /**
     * All conditions apply to the record table itself. Each appended clause ends in " and ", which
     * is trimmed at the end, and an empty string means no filter. Example: tenders {CASH, CARD}
     * and txnTypes {SALE} give tender in ('CASH','CARD') and txnType in ('SALE').
     */
    private String getPageSqlWhere(RecordFilter recordFilter, String maskCard, String orderId){
        String and = " and ";
        StringBuilder parametersBuilder = new StringBuilder();
        if (recordFilter != null) {
            String[] tenders = recordFilter.getTenders();
            if (tenders != null && tenders.length > 0){
                StringBuilder temp = new StringBuilder();
                for (int i=0; i< tenders.length; i++){
                    temp.append("'").append(tenders[i]).append("'");
                    if (i != tenders.length - 1){
                        temp.append(",");
                    }
                }
                String tender = String.format(Locale.getDefault(), "tender in (%s)", temp);
                parametersBuilder.append(tender);
                parametersBuilder.append(and);
            }
            String[] txnTypes = recordFilter.getTxnTypes();
            if (txnTypes != null && txnTypes.length > 0){
                StringBuilder temp = new StringBuilder();
                for (int i=0; i< txnTypes.length; i++){
                    temp.append("'").append(txnTypes[i]).append("'");
                    if (i != txnTypes.length - 1){
                        temp.append(",");
                    }
                }
                String txnType = String.format(Locale.getDefault(), "txnType in (%s)", temp);
                parametersBuilder.append(txnType);
                parametersBuilder.append(and);
            }
            Date from = recordFilter.getFrom();
            if (from != null) {
                // Compared by the calendar date of time, so both the from and to bounds include
                // the whole day.
                String start = String.format(Locale.getDefault(), "DATE(time) >= DATE('%s') ", DateUtils.formatTime(from, DateRoomConvert.DB_ONLY_DATE));
                parametersBuilder.append(start);
                parametersBuilder.append(and);
            }
            Date to = recordFilter.getTo();
            if (to != null) {
                String end = String.format(Locale.getDefault(), "DATE(time) <= DATE('%s') ", DateUtils.formatTime(to, DateRoomConvert.DB_ONLY_DATE));
                parametersBuilder.append(end);
                parametersBuilder.append(and);
            }
        }
        if (!TextUtils.isEmpty(maskCard)){
            // 作为字符串字面量拼接，转义单引号
            String card = String.format(Locale.getDefault(), "maskCard LIKE '%%' || '%s' || '%%'", maskCard.replace("'", "''"));
            parametersBuilder.append(card);
            parametersBuilder.append(and);
        }
        if (!TextUtils.isEmpty(orderId)){
            // The transaction-number fragment is matched against txnNo, with single quotes doubled
            // as for the card.
            String orderNo = String.format(Locale.getDefault(), "txnNo LIKE '%%' || '%s' || '%%'", orderId.replace("'", "''"));
            parametersBuilder.append(orderNo);
            parametersBuilder.append(and);
        }

        String parameters = parametersBuilder.toString();
        if (parameters.endsWith(and)){
            parameters = parameters.substring(0, parameters.length() - and.length());
        }
        return parameters;
    }

    public int updateSettleRecord(){
        return recordDao.updateSettleRecord();
    }

    public int getSettleCountByConditions(String[] notInTypes) {
        return recordDao.getSettleCountByConditions(notInTypes);
    }

    public int getCountByMidTidAnsStatusNormal(String mid, String tid){
        return recordDao.getCountByMidTidAnsStatusNormal(mid, tid);
    }
}
