/*
 * Stores and queries transaction records in the History table through Room, mapping each History
 * object to fifteen columns and back. Every method runs its SQL through DBUtil.performBlocking on
 * the RoomDatabase held in db. Reads are flagged read-only with no transaction, while the insert
 * and the deletes ask for a writable connection inside a transaction. Queries prepare a statement,
 * bind arguments by position, step through the rows copying each column into a new History or
 * TransactionSummary, and close the statement in a finally block. Most lookups are scoped by the
 * mid and tid strings, usually together with a batchNo, and every delete method returns how many
 * rows it removed.
 */
package acquire.processor.hipay.datatbase.dao;

import acquire.processor.hipay.datatbase.model.History;
import acquire.processor.hipay.datatbase.model.TransactionSummary;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps no state between calls apart from its two final fields; each method prepares and closes
 * its own statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  // Database every operation runs against; DBUtil.performBlocking takes it and supplies the
  // connection each lambda receives.
  private final RoomDatabase db;

  // Built once in the constructor and reused by insert; it supplies both the INSERT text and the
  // per-entity binding.
  private final EntityInsertAdapter<History> __insertAdapterOfHistory;

  // Only stores the database and builds the insert adapter; no SQL runs until one of the methods
  // is called.
  public HistoryDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertAdapterOfHistory = new EntityInsertAdapter<History>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final History entity) {
        statement.bindLong(1, entity.getId());
        // Nullable String fields bind SQL NULL rather than passing null to bindText; the same
        // pattern repeats for every text column below.
        if (entity.getMid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMid());
        }
        if (entity.getTid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTid());
        }
        if (entity.getTxnType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTxnType());
        }
        statement.bindLong(5, entity.getAmount());
        if (entity.getBatchNo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getBatchNo());
        }
        if (entity.getStan() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getStan());
        }
        if (entity.getDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getDate());
        }
        if (entity.getTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTime());
        }
        statement.bindLong(10, entity.getStatus());
        if (entity.getSettleDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getSettleDate());
        }
        if (entity.getSettleTime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getSettleTime());
        }
        // SQLite has no boolean type, so settleEqual is stored as 1 for true and 0 for false; the
        // read paths turn any non-zero value back into true.
        final int _tmp = entity.isSettleEqual() ? 1 : 0;
        statement.bindLong(13, _tmp);
        statement.bindLong(14, entity.getAmountDirection());
        statement.bindLong(15, entity.getAmountTarget());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a History that has not been stored yet gets
        // a fresh key from the table. A non-zero id is inserted as given, and OR REPLACE
        // overwrites a row whose key already exists instead of failing. For example, id 0 adds a
        // new row, while id 7 replaces row 7 if it is present.
        return "INSERT OR REPLACE INTO `History` (`id`,`mid`,`tid`,`txnType`,`amount`,`batchNo`,`stan`,`date`,`time`,`status`,`settleDate`,`settleTime`,`settleEqual`,`amountDirection`,`amountTarget`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
  }

  @Override
  public long insert(final History history) {
    // Passing false, true requests a writable connection and wraps the insert in a transaction.
    // The returned long is the rowid of the row just written, which for a History with id 0 is the
    // key the table assigned.
    return DBUtil.performBlocking(db, false, true, (_connection) -> {
      return __insertAdapterOfHistory.insertAndReturnId(_connection, history);
    });
  }

  @Override
  public List<History> findAll() {
    // The table name is in capitals here but written as `History` in the insert; SQLite matches
    // table names without regard to case, so both refer to one table.
    final String _sql = "SELECT * FROM HISTORY";
    // Passing true, false marks this as a read-only operation with no transaction around it.
    return DBUtil.performBlocking(db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the row loop, so the mapping does
        // not depend on the table's physical column order. A missing column throws here instead of
        // reading the wrong data.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSettleDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settleDate");
        final int _columnIndexOfSettleTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settleTime");
        final int _columnIndexOfSettleEqual = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settleEqual");
        final int _columnIndexOfAmountDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDirection");
        final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final List<History> _result = new ArrayList<History>();
        // step() returns false after the last row, so an empty table yields an empty list, never
        // null.
        while (_stmt.step()) {
          final History _item;
          _item = new History();
          final int _tmpId;
          // id is stored as an integer and read as a long, then narrowed to int because setId
          // takes an int.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpMid;
          // isNull is checked first so that a NULL text column becomes a Java null.
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _item.setMid(_tmpMid);
          final String _tmpTid;
          if (_stmt.isNull(_columnIndexOfTid)) {
            _tmpTid = null;
          } else {
            _tmpTid = _stmt.getText(_columnIndexOfTid);
          }
          _item.setTid(_tmpTid);
          final String _tmpTxnType;
          if (_stmt.isNull(_columnIndexOfTxnType)) {
            _tmpTxnType = null;
          } else {
            _tmpTxnType = _stmt.getText(_columnIndexOfTxnType);
          }
          _item.setTxnType(_tmpTxnType);
          final long _tmpAmount;
          // amount keeps its full long width; status, amountDirection and amountTarget below are
          // narrowed to int in the same way as id.
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          _item.setAmount(_tmpAmount);
          final String _tmpBatchNo;
          if (_stmt.isNull(_columnIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_columnIndexOfBatchNo);
          }
          _item.setBatchNo(_tmpBatchNo);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _item.setStan(_tmpStan);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          _item.setDate(_tmpDate);
          final String _tmpTime;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _stmt.getText(_columnIndexOfTime);
          }
          _item.setTime(_tmpTime);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final String _tmpSettleDate;
          if (_stmt.isNull(_columnIndexOfSettleDate)) {
            _tmpSettleDate = null;
          } else {
            _tmpSettleDate = _stmt.getText(_columnIndexOfSettleDate);
          }
          _item.setSettleDate(_tmpSettleDate);
          final String _tmpSettleTime;
          if (_stmt.isNull(_columnIndexOfSettleTime)) {
            _tmpSettleTime = null;
          } else {
            _tmpSettleTime = _stmt.getText(_columnIndexOfSettleTime);
          }
          _item.setSettleTime(_tmpSettleTime);
          final boolean _tmpSettleEqual;
          final int _tmp;
          // Reverses the 1/0 encoding used by insert: any non-zero stored value becomes true.
          _tmp = (int) (_stmt.getLong(_columnIndexOfSettleEqual));
          _tmpSettleEqual = _tmp != 0;
          _item.setSettleEqual(_tmpSettleEqual);
          final int _tmpAmountDirection;
          _tmpAmountDirection = (int) (_stmt.getLong(_columnIndexOfAmountDirection));
          _item.setAmountDirection(_tmpAmountDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a read
        // throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<History> findByMidTid(final String batch, final String mid, final String tid) {
    final String _sql = "SELECT * FROM HISTORY WHERE mid = ? and tid =? and batchNo = ?";
    return DBUtil.performBlocking(db, true, false, (_connection) -> {
      // A fresh statement is prepared on each call and closed in finally; no statement is kept
      // between calls.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Arguments bind in placeholder order, which is mid, tid, batchNo, not in parameter order.
        int _argIndex = 1;
        if (mid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mid);
        }
        _argIndex = 2;
        if (tid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tid);
        }
        _argIndex = 3;
        if (batch == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, batch);
        }
        // From here on, the row mapping matches findAll column for column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSettleDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settleDate");
        final int _columnIndexOfSettleTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settleTime");
        final int _columnIndexOfSettleEqual = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settleEqual");
        final int _columnIndexOfAmountDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDirection");
        final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final List<History> _result = new ArrayList<History>();
        while (_stmt.step()) {
          final History _item;
          _item = new History();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _item.setMid(_tmpMid);
          final String _tmpTid;
          if (_stmt.isNull(_columnIndexOfTid)) {
            _tmpTid = null;
          } else {
            _tmpTid = _stmt.getText(_columnIndexOfTid);
          }
          _item.setTid(_tmpTid);
          final String _tmpTxnType;
          if (_stmt.isNull(_columnIndexOfTxnType)) {
            _tmpTxnType = null;
          } else {
            _tmpTxnType = _stmt.getText(_columnIndexOfTxnType);
          }
          _item.setTxnType(_tmpTxnType);
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          _item.setAmount(_tmpAmount);
          final String _tmpBatchNo;
          if (_stmt.isNull(_columnIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_columnIndexOfBatchNo);
          }
          _item.setBatchNo(_tmpBatchNo);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _item.setStan(_tmpStan);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          _item.setDate(_tmpDate);
          final String _tmpTime;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _stmt.getText(_columnIndexOfTime);
          }
          _item.setTime(_tmpTime);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final String _tmpSettleDate;
          if (_stmt.isNull(_columnIndexOfSettleDate)) {
            _tmpSettleDate = null;
          } else {
            _tmpSettleDate = _stmt.getText(_columnIndexOfSettleDate);
          }
          _item.setSettleDate(_tmpSettleDate);
          final String _tmpSettleTime;
          if (_stmt.isNull(_columnIndexOfSettleTime)) {
            _tmpSettleTime = null;
          } else {
            _tmpSettleTime = _stmt.getText(_columnIndexOfSettleTime);
          }
          _item.setSettleTime(_tmpSettleTime);
          final boolean _tmpSettleEqual;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfSettleEqual));
          _tmpSettleEqual = _tmp != 0;
          _item.setSettleEqual(_tmpSettleEqual);
          final int _tmpAmountDirection;
          _tmpAmountDirection = (int) (_stmt.getLong(_columnIndexOfAmountDirection));
          _item.setAmountDirection(_tmpAmountDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getCount() {
    // Counts every row in the table regardless of mid, tid or batch.
    final String _sql = "SELECT COUNT (*) FROM HISTORY";
    return DBUtil.performBlocking(db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // COUNT(*) always yields exactly one row, so the else branch is only a fallback that
        // reports 0.
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<History> findByRange(final int firstIndex, final int size, final String batch,
      final String mid, final String tid) {
    // SQLite reads LIMIT a, b as offset a and count b. With firstIndex 20 and size 10, it skips 20
    // matching rows and returns the next 10, the 21st through 30th by id.
    final String _sql = "SELECT * FROM HISTORY WHERE mid = ? and tid =? and batchNo = ? ORDER BY ID LIMIT ?, ? ";
    return DBUtil.performBlocking(db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (mid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mid);
        }
        _argIndex = 2;
        if (tid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tid);
        }
        _argIndex = 3;
        if (batch == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, batch);
        }
        // firstIndex is bound to the offset placeholder and size to the count placeholder; a
        // negative size makes SQLite apply no limit.
        _argIndex = 4;
        _stmt.bindLong(_argIndex, firstIndex);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, size);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfTxnType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "txnType");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _columnIndexOfStan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stan");
        final int _columnIndexOfDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSettleDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settleDate");
        final int _columnIndexOfSettleTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settleTime");
        final int _columnIndexOfSettleEqual = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settleEqual");
        final int _columnIndexOfAmountDirection = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountDirection");
        final int _columnIndexOfAmountTarget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amountTarget");
        final List<History> _result = new ArrayList<History>();
        while (_stmt.step()) {
          final History _item;
          _item = new History();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpMid;
          if (_stmt.isNull(_columnIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _stmt.getText(_columnIndexOfMid);
          }
          _item.setMid(_tmpMid);
          final String _tmpTid;
          if (_stmt.isNull(_columnIndexOfTid)) {
            _tmpTid = null;
          } else {
            _tmpTid = _stmt.getText(_columnIndexOfTid);
          }
          _item.setTid(_tmpTid);
          final String _tmpTxnType;
          if (_stmt.isNull(_columnIndexOfTxnType)) {
            _tmpTxnType = null;
          } else {
            _tmpTxnType = _stmt.getText(_columnIndexOfTxnType);
          }
          _item.setTxnType(_tmpTxnType);
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          _item.setAmount(_tmpAmount);
          final String _tmpBatchNo;
          if (_stmt.isNull(_columnIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_columnIndexOfBatchNo);
          }
          _item.setBatchNo(_tmpBatchNo);
          final String _tmpStan;
          if (_stmt.isNull(_columnIndexOfStan)) {
            _tmpStan = null;
          } else {
            _tmpStan = _stmt.getText(_columnIndexOfStan);
          }
          _item.setStan(_tmpStan);
          final String _tmpDate;
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null;
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfDate);
          }
          _item.setDate(_tmpDate);
          final String _tmpTime;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _stmt.getText(_columnIndexOfTime);
          }
          _item.setTime(_tmpTime);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final String _tmpSettleDate;
          if (_stmt.isNull(_columnIndexOfSettleDate)) {
            _tmpSettleDate = null;
          } else {
            _tmpSettleDate = _stmt.getText(_columnIndexOfSettleDate);
          }
          _item.setSettleDate(_tmpSettleDate);
          final String _tmpSettleTime;
          if (_stmt.isNull(_columnIndexOfSettleTime)) {
            _tmpSettleTime = null;
          } else {
            _tmpSettleTime = _stmt.getText(_columnIndexOfSettleTime);
          }
          _item.setSettleTime(_tmpSettleTime);
          final boolean _tmpSettleEqual;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfSettleEqual));
          _tmpSettleEqual = _tmp != 0;
          _item.setSettleEqual(_tmpSettleEqual);
          final int _tmpAmountDirection;
          _tmpAmountDirection = (int) (_stmt.getLong(_columnIndexOfAmountDirection));
          _item.setAmountDirection(_tmpAmountDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(_columnIndexOfAmountTarget));
          _item.setAmountTarget(_tmpAmountTarget);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<String> getBatches(final String mid, final String tid) {
    // DISTINCT returns each batch number once for the mid and tid pair. For example, three rows in
    // batch 001 and two in batch 002 yield the two entries 001 and 002. With no ORDER BY, the list
    // comes back in whatever order SQLite produces.
    final String _sql = "SELECT DISTINCT batchNo FROM HISTORY WHERE mid = ? and tid =?";
    return DBUtil.performBlocking(db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (mid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mid);
        }
        _argIndex = 2;
        if (tid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tid);
        }
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          // The only result column is index 0; a row whose batchNo is NULL adds a null entry to
          // the list.
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<TransactionSummary> getTransactionSummary(final String batch, final String mid,
      final String tid) {
    // amountDirection and amountTarget are neither grouped nor aggregated, so SQLite fills them
    // from one row of each txnType group. The placeholders bind mid, tid, batch in that order.
    final String _sql = "SELECT txnType, amountDirection ,  amountTarget, COUNT(*) AS count, SUM(amount) AS amount  FROM HISTORY WHERE mid = ? AND tid = ? AND batchNo = ? GROUP BY txnType";
    return DBUtil.performBlocking(db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (mid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mid);
        }
        _argIndex = 2;
        if (tid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tid);
        }
        _argIndex = 3;
        if (batch == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, batch);
        }
        final List<TransactionSummary> _result = new ArrayList<TransactionSummary>();
        // Columns are read by position in SELECT order: 0 txnType, 1 amountDirection, 2
        // amountTarget, 3 count, 4 amount. Changing the SELECT list means changing these indexes.
        while (_stmt.step()) {
          final TransactionSummary _item;
          _item = new TransactionSummary();
          final String _tmpTxnType;
          if (_stmt.isNull(0)) {
            _tmpTxnType = null;
          } else {
            _tmpTxnType = _stmt.getText(0);
          }
          _item.setTxnType(_tmpTxnType);
          final int _tmpAmountDirection;
          _tmpAmountDirection = (int) (_stmt.getLong(1));
          _item.setAmountDirection(_tmpAmountDirection);
          final int _tmpAmountTarget;
          _tmpAmountTarget = (int) (_stmt.getLong(2));
          _item.setAmountTarget(_tmpAmountTarget);
          final int _tmpCount;
          _tmpCount = (int) (_stmt.getLong(3));
          _item.setCount(_tmpCount);
          final long _tmpAmount;
          // A group exists only when it has rows, and insert always binds a number for amount, so
          // SUM yields a value that is kept as a long.
          _tmpAmount = _stmt.getLong(4);
          _item.setAmount(_tmpAmount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int deleteAll() {
    final String _sql = "DELETE FROM HISTORY ";
    // Deletes run on a writable connection inside a transaction, in the same way as insert.
    return DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE returns no rows, so a single step() runs it to completion.
        _stmt.step();
        // Reports the number of rows this DELETE removed on the connection, which becomes the
        // return value; an empty table gives 0.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int deleteByBatch(final String batch) {
    final String _sql = "DELETE FROM HISTORY WHERE batchNo = ?";
    return DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (batch == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, batch);
        }
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int deleteByBatchAndMidTid(final String batch, final String mid, final String tid) {
    final String _sql = "DELETE FROM HISTORY WHERE batchNo = ? and mid=? and tid=?";
    return DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (batch == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, batch);
        }
        _argIndex = 2;
        if (mid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mid);
        }
        _argIndex = 3;
        if (tid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tid);
        }
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int deleteByMidTid(final String mid, final String tid) {
    final String _sql = "DELETE FROM HISTORY WHERE mid=? and tid=?";
    return DBUtil.performBlocking(db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (mid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mid);
        }
        _argIndex = 2;
        if (tid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, tid);
        }
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list because every History column is bound and read directly as a long, int
  // or String, with the boolean handled by the 1/0 mapping above, so no type converters are
  // needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
