/*
 * Stores Merchant objects as rows of a merchant table in a Room database and reads them back. The
 * constructor builds two statement adapters, one for insert and one for update, and keeps them for
 * the life of the object. Each query method prepares its own statement, binds its arguments, and
 * looks up column positions once. It then steps through the rows, builds one Merchant per row, and
 * closes the statement in a finally block. Every call goes through DBUtil.performBlocking. Writes
 * run inside a transaction and reads run read-only. The only shared state is the database handle
 * and the two adapters, and no call order is needed beyond construction.
 */
package acquire.processor.hipay.datatbase.dao;

import acquire.processor.hipay.datatbase.model.Merchant;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MerchantDao_Impl implements MerchantDao {
  // Database every operation runs against, through DBUtil.performBlocking. It is set once in the
  // constructor and never changed.
  private final RoomDatabase __db;

  // Builds and binds the insert statement for one Merchant; insert reuses it on every call.
  private final EntityInsertAdapter<Merchant> __insertAdapterOfMerchant;

  // Builds and binds the update statement keyed by id; update reuses it on every call.
  private final EntityDeleteOrUpdateAdapter<Merchant> __updateAdapterOfMerchant;

  // Creates both adapters up front, so insert and update never build their SQL again. Each adapter
  // only supplies the SQL text and a bind method; running the statement is left to the adapter's
  // own calls.
  public MerchantDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: its bind method fills the fifteen placeholders in exactly the column order
    // of the statement below. Adding or moving a column means changing the SQL text and the bind
    // indexes together.
    this.__insertAdapterOfMerchant = new EntityInsertAdapter<Merchant>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL rather than writing 0, so a fresh Merchant with
        // a zero id leaves the key to the database. OR REPLACE deletes any row that clashes on a
        // unique or primary key constraint and writes the new one in its place, instead of
        // failing.
        return "INSERT OR REPLACE INTO `merchant` (`id`,`type`,`mid`,`tid`,`masterKeyIndex`,`keyScheme`,`batchNo`,`SETTLE_EQUAL`,`SETTLE_STEP`,`SETTLE_DATE`,`SETTLE_TIME`,`DEBIT_NUM`,`DEBIT_AMOUNT`,`CREDIT_NUM`,`CREDIT_AMOUNT`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter indexes are 1-based and must match the column list above: 1 is id, 2 to 4 are
      // type, mid and tid, 5 is masterKeyIndex, and so on up to 15 for CREDIT_AMOUNT.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final Merchant entity) {
        // The id is bound as a number even when it is 0, because the nullif in the SQL handles
        // that case.
        statement.bindLong(1, entity.getId());
        // Text fields are checked for null because bindText needs a value. A null field is stored
        // as SQL NULL, and the read methods turn it back into null.
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        if (entity.getMid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMid());
        }
        if (entity.getTid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTid());
        }
        // Numeric fields are primitives, so they are bound directly and are never NULL in the row.
        statement.bindLong(5, entity.getMasterKeyIndex());
        if (entity.getKeyScheme() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getKeyScheme());
        }
        if (entity.getBatchNo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getBatchNo());
        }
        // The boolean is stored as an integer, 1 for true and 0 for false. The read methods
        // reverse this with != 0, so any non-zero stored value reads back as true.
        final int _tmp = entity.isSettleEqual() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.getSettleStep());
        if (entity.getSettleDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getSettleDate());
        }
        if (entity.getSettleTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getSettleTime());
        }
        // The counts and amounts are written as 64-bit integers. The read methods read them back
        // into long fields, so these four keep their full range.
        statement.bindLong(12, entity.getDebitNum());
        statement.bindLong(13, entity.getDebitAmount());
        statement.bindLong(14, entity.getCreditNum());
        statement.bindLong(15, entity.getCreditAmount());
      }
    };
    // Update adapter: its bind method binds the same fifteen columns in the same order as the
    // insert, plus a sixteenth value for the WHERE clause.
    this.__updateAdapterOfMerchant = new EntityDeleteOrUpdateAdapter<Merchant>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and raise an error, rather
        // than replace another row. Because id is both set and matched on the same value, the row
        // keeps its key.
        return "UPDATE OR ABORT `merchant` SET `id` = ?,`type` = ?,`mid` = ?,`tid` = ?,`masterKeyIndex` = ?,`keyScheme` = ?,`batchNo` = ?,`SETTLE_EQUAL` = ?,`SETTLE_STEP` = ?,`SETTLE_DATE` = ?,`SETTLE_TIME` = ?,`DEBIT_NUM` = ?,`DEBIT_AMOUNT` = ?,`CREDIT_NUM` = ?,`CREDIT_AMOUNT` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 15 follow the SET list in order. Placeholder 16 is the WHERE id, so it
      // must stay last.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final Merchant entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        if (entity.getMid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMid());
        }
        if (entity.getTid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTid());
        }
        statement.bindLong(5, entity.getMasterKeyIndex());
        if (entity.getKeyScheme() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getKeyScheme());
        }
        if (entity.getBatchNo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getBatchNo());
        }
        final int _tmp = entity.isSettleEqual() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.getSettleStep());
        if (entity.getSettleDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getSettleDate());
        }
        if (entity.getSettleTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getSettleTime());
        }
        statement.bindLong(12, entity.getDebitNum());
        statement.bindLong(13, entity.getDebitAmount());
        statement.bindLong(14, entity.getCreditNum());
        statement.bindLong(15, entity.getCreditAmount());
        // The same id that was written to placeholder 1 selects the target row. If no row has that
        // id, nothing changes.
        statement.bindLong(16, entity.getId());
      }
    };
  }

  // Returns the id reported for the inserted row. If an existing row was replaced, the new row
  // still gets an id and the call still succeeds.
  @Override
  public long insert(final Merchant merchant) {
    // Arguments are (database, read-only = false, in-transaction = true). The write runs in a
    // transaction and blocks the calling thread until it finishes.
    return DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      return __insertAdapterOfMerchant.insertAndReturnId(_connection, merchant);
    });
  }

  // Returns how many rows were updated: 1 when a row with the Merchant's id exists, and 0 when
  // none does.
  @Override
  public int update(final Merchant merchant) {
    return DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      int _result = 0;
      // handle runs the UPDATE for one entity and gives back its changed-row count. The running
      // sum keeps the same form used when several entities are updated at once.
      _result += __updateAdapterOfMerchant.handle(_connection, merchant);
      return _result;
    });
  }

  // Returns every row as a new list of Merchant objects, or an empty list when the table is empty.
  // findAll runs the same query and builds the same result.
  @Override
  public List<Merchant> getAll() {
    final String _sql = "SELECT * FROM Merchant";
    // Arguments are (read-only = true, in-transaction = false). Reads need no transaction and
    // block until every row has been read into the list.
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      // The statement is prepared inside the block so it belongs to the connection DBUtil
      // provides. The finally below always closes it, even when a column lookup or conversion
      // throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before the loop, because SELECT * does not
        // fix the order. A missing column throws here, before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfMasterKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "masterKeyIndex");
        final int _columnIndexOfKeyScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyScheme");
        final int _columnIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _columnIndexOfSettleEqual = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SETTLE_EQUAL");
        final int _columnIndexOfSettleStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SETTLE_STEP");
        final int _columnIndexOfSettleDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SETTLE_DATE");
        final int _columnIndexOfSettleTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SETTLE_TIME");
        final int _columnIndexOfDebitNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "DEBIT_NUM");
        final int _columnIndexOfDebitAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "DEBIT_AMOUNT");
        final int _columnIndexOfCreditNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CREDIT_NUM");
        final int _columnIndexOfCreditAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CREDIT_AMOUNT");
        // The list is filled in row order, so it stays empty when step returns false on the first
        // call.
        final List<Merchant> _result = new ArrayList<Merchant>();
        // step moves to the next row and returns false after the last one. The whole result is
        // read into memory before the statement closes.
        while (_stmt.step()) {
          final Merchant _item;
          _item = new Merchant();
          final int _tmpId;
          // The stored id is read as a 64-bit value and narrowed to int. A value above
          // Integer.MAX_VALUE would wrap, for example 2147483648 becomes -2147483648.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpType;
          // isNull is checked first so that a NULL text column becomes a Java null, not a string,
          // matching how the adapters wrote nulls.
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item.setType(_tmpType);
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
          final int _tmpMasterKeyIndex;
          // Numeric columns are read without a null check. SQLite reads a NULL as 0 here, so a
          // NULL masterKeyIndex would come back as 0.
          _tmpMasterKeyIndex = (int) (_stmt.getLong(_columnIndexOfMasterKeyIndex));
          _item.setMasterKeyIndex(_tmpMasterKeyIndex);
          final String _tmpKeyScheme;
          if (_stmt.isNull(_columnIndexOfKeyScheme)) {
            _tmpKeyScheme = null;
          } else {
            _tmpKeyScheme = _stmt.getText(_columnIndexOfKeyScheme);
          }
          _item.setKeyScheme(_tmpKeyScheme);
          final String _tmpBatchNo;
          if (_stmt.isNull(_columnIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_columnIndexOfBatchNo);
          }
          _item.setBatchNo(_tmpBatchNo);
          final boolean _tmpSettleEqual;
          final int _tmp;
          // A stored 1 gives true and a stored 0 gives false. A NULL in this column would read as
          // 0 and so give false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfSettleEqual));
          _tmpSettleEqual = _tmp != 0;
          _item.setSettleEqual(_tmpSettleEqual);
          final int _tmpSettleStep;
          _tmpSettleStep = (int) (_stmt.getLong(_columnIndexOfSettleStep));
          _item.setSettleStep(_tmpSettleStep);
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
          final long _tmpDebitNum;
          // These four are read as long with no narrowing, the same width they were written with.
          _tmpDebitNum = _stmt.getLong(_columnIndexOfDebitNum);
          _item.setDebitNum(_tmpDebitNum);
          final long _tmpDebitAmount;
          _tmpDebitAmount = _stmt.getLong(_columnIndexOfDebitAmount);
          _item.setDebitAmount(_tmpDebitAmount);
          final long _tmpCreditNum;
          _tmpCreditNum = _stmt.getLong(_columnIndexOfCreditNum);
          _item.setCreditNum(_tmpCreditNum);
          final long _tmpCreditAmount;
          _tmpCreditAmount = _stmt.getLong(_columnIndexOfCreditAmount);
          _item.setCreditAmount(_tmpCreditAmount);
          _result.add(_item);
        }
        // The statement is not closed yet at this point; the finally still closes it after the
        // return value is taken.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns rows whose mid and tid both equal the arguments. The result may be empty or hold
  // several rows, since nothing here limits it to one.
  @Override
  public List<Merchant> findByMidTid(final String mid, final String tid) {
    // The two placeholders are bound in order: 1 for mid and 2 for tid.
    final String _sql = "SELECT * FROM Merchant WHERE mid = ? and tid =?";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument is bound as SQL NULL. In SQL, mid = NULL is never true, so a null mid or
        // tid matches no rows, even rows whose column is NULL. The result is then an empty list.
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
        // Column lookup happens after binding and before the first step, the same as in getAll.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfMasterKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "masterKeyIndex");
        final int _columnIndexOfKeyScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyScheme");
        final int _columnIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _columnIndexOfSettleEqual = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SETTLE_EQUAL");
        final int _columnIndexOfSettleStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SETTLE_STEP");
        final int _columnIndexOfSettleDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SETTLE_DATE");
        final int _columnIndexOfSettleTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SETTLE_TIME");
        final int _columnIndexOfDebitNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "DEBIT_NUM");
        final int _columnIndexOfDebitAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "DEBIT_AMOUNT");
        final int _columnIndexOfCreditNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CREDIT_NUM");
        final int _columnIndexOfCreditAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CREDIT_AMOUNT");
        final List<Merchant> _result = new ArrayList<Merchant>();
        // Each matching row is converted exactly as in getAll, so every query returns the same
        // Merchant field values for the same row.
        while (_stmt.step()) {
          final Merchant _item;
          _item = new Merchant();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item.setType(_tmpType);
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
          final int _tmpMasterKeyIndex;
          _tmpMasterKeyIndex = (int) (_stmt.getLong(_columnIndexOfMasterKeyIndex));
          _item.setMasterKeyIndex(_tmpMasterKeyIndex);
          final String _tmpKeyScheme;
          if (_stmt.isNull(_columnIndexOfKeyScheme)) {
            _tmpKeyScheme = null;
          } else {
            _tmpKeyScheme = _stmt.getText(_columnIndexOfKeyScheme);
          }
          _item.setKeyScheme(_tmpKeyScheme);
          final String _tmpBatchNo;
          if (_stmt.isNull(_columnIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_columnIndexOfBatchNo);
          }
          _item.setBatchNo(_tmpBatchNo);
          final boolean _tmpSettleEqual;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfSettleEqual));
          _tmpSettleEqual = _tmp != 0;
          _item.setSettleEqual(_tmpSettleEqual);
          final int _tmpSettleStep;
          _tmpSettleStep = (int) (_stmt.getLong(_columnIndexOfSettleStep));
          _item.setSettleStep(_tmpSettleStep);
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
          final long _tmpDebitNum;
          _tmpDebitNum = _stmt.getLong(_columnIndexOfDebitNum);
          _item.setDebitNum(_tmpDebitNum);
          final long _tmpDebitAmount;
          _tmpDebitAmount = _stmt.getLong(_columnIndexOfDebitAmount);
          _item.setDebitAmount(_tmpDebitAmount);
          final long _tmpCreditNum;
          _tmpCreditNum = _stmt.getLong(_columnIndexOfCreditNum);
          _item.setCreditNum(_tmpCreditNum);
          final long _tmpCreditAmount;
          _tmpCreditAmount = _stmt.getLong(_columnIndexOfCreditAmount);
          _item.setCreditAmount(_tmpCreditAmount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns all rows whose type equals the argument, or an empty list when none match.
  @Override
  public List<Merchant> findByType(final String type) {
    final String _sql = "SELECT * FROM Merchant WHERE type = ?";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // As in findByMidTid, a null type is bound as NULL and so matches nothing, because type =
        // NULL is never true.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfMasterKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "masterKeyIndex");
        final int _columnIndexOfKeyScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyScheme");
        final int _columnIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _columnIndexOfSettleEqual = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SETTLE_EQUAL");
        final int _columnIndexOfSettleStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SETTLE_STEP");
        final int _columnIndexOfSettleDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SETTLE_DATE");
        final int _columnIndexOfSettleTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SETTLE_TIME");
        final int _columnIndexOfDebitNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "DEBIT_NUM");
        final int _columnIndexOfDebitAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "DEBIT_AMOUNT");
        final int _columnIndexOfCreditNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CREDIT_NUM");
        final int _columnIndexOfCreditAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CREDIT_AMOUNT");
        final List<Merchant> _result = new ArrayList<Merchant>();
        // The row-to-Merchant conversion is the same as in the other query methods, including the
        // int narrowing of id, masterKeyIndex and SETTLE_STEP.
        while (_stmt.step()) {
          final Merchant _item;
          _item = new Merchant();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item.setType(_tmpType);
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
          final int _tmpMasterKeyIndex;
          _tmpMasterKeyIndex = (int) (_stmt.getLong(_columnIndexOfMasterKeyIndex));
          _item.setMasterKeyIndex(_tmpMasterKeyIndex);
          final String _tmpKeyScheme;
          if (_stmt.isNull(_columnIndexOfKeyScheme)) {
            _tmpKeyScheme = null;
          } else {
            _tmpKeyScheme = _stmt.getText(_columnIndexOfKeyScheme);
          }
          _item.setKeyScheme(_tmpKeyScheme);
          final String _tmpBatchNo;
          if (_stmt.isNull(_columnIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_columnIndexOfBatchNo);
          }
          _item.setBatchNo(_tmpBatchNo);
          final boolean _tmpSettleEqual;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfSettleEqual));
          _tmpSettleEqual = _tmp != 0;
          _item.setSettleEqual(_tmpSettleEqual);
          final int _tmpSettleStep;
          _tmpSettleStep = (int) (_stmt.getLong(_columnIndexOfSettleStep));
          _item.setSettleStep(_tmpSettleStep);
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
          final long _tmpDebitNum;
          _tmpDebitNum = _stmt.getLong(_columnIndexOfDebitNum);
          _item.setDebitNum(_tmpDebitNum);
          final long _tmpDebitAmount;
          _tmpDebitAmount = _stmt.getLong(_columnIndexOfDebitAmount);
          _item.setDebitAmount(_tmpDebitAmount);
          final long _tmpCreditNum;
          _tmpCreditNum = _stmt.getLong(_columnIndexOfCreditNum);
          _item.setCreditNum(_tmpCreditNum);
          final long _tmpCreditAmount;
          _tmpCreditAmount = _stmt.getLong(_columnIndexOfCreditAmount);
          _item.setCreditAmount(_tmpCreditAmount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Runs the same SELECT as getAll and builds the same list. Callers get identical results from
  // either method.
  @Override
  public List<Merchant> findAll() {
    final String _sql = "SELECT * FROM Merchant";
    // Read-only and without a transaction, like the other queries.
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfMid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _columnIndexOfTid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tid");
        final int _columnIndexOfMasterKeyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "masterKeyIndex");
        final int _columnIndexOfKeyScheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "keyScheme");
        final int _columnIndexOfBatchNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batchNo");
        final int _columnIndexOfSettleEqual = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SETTLE_EQUAL");
        final int _columnIndexOfSettleStep = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SETTLE_STEP");
        final int _columnIndexOfSettleDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SETTLE_DATE");
        final int _columnIndexOfSettleTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "SETTLE_TIME");
        final int _columnIndexOfDebitNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "DEBIT_NUM");
        final int _columnIndexOfDebitAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "DEBIT_AMOUNT");
        final int _columnIndexOfCreditNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CREDIT_NUM");
        final int _columnIndexOfCreditAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "CREDIT_AMOUNT");
        final List<Merchant> _result = new ArrayList<Merchant>();
        while (_stmt.step()) {
          final Merchant _item;
          _item = new Merchant();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item.setType(_tmpType);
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
          final int _tmpMasterKeyIndex;
          _tmpMasterKeyIndex = (int) (_stmt.getLong(_columnIndexOfMasterKeyIndex));
          _item.setMasterKeyIndex(_tmpMasterKeyIndex);
          final String _tmpKeyScheme;
          if (_stmt.isNull(_columnIndexOfKeyScheme)) {
            _tmpKeyScheme = null;
          } else {
            _tmpKeyScheme = _stmt.getText(_columnIndexOfKeyScheme);
          }
          _item.setKeyScheme(_tmpKeyScheme);
          final String _tmpBatchNo;
          if (_stmt.isNull(_columnIndexOfBatchNo)) {
            _tmpBatchNo = null;
          } else {
            _tmpBatchNo = _stmt.getText(_columnIndexOfBatchNo);
          }
          _item.setBatchNo(_tmpBatchNo);
          final boolean _tmpSettleEqual;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfSettleEqual));
          _tmpSettleEqual = _tmp != 0;
          _item.setSettleEqual(_tmpSettleEqual);
          final int _tmpSettleStep;
          _tmpSettleStep = (int) (_stmt.getLong(_columnIndexOfSettleStep));
          _item.setSettleStep(_tmpSettleStep);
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
          final long _tmpDebitNum;
          _tmpDebitNum = _stmt.getLong(_columnIndexOfDebitNum);
          _item.setDebitNum(_tmpDebitNum);
          final long _tmpDebitAmount;
          _tmpDebitAmount = _stmt.getLong(_columnIndexOfDebitAmount);
          _item.setDebitAmount(_tmpDebitAmount);
          final long _tmpCreditNum;
          _tmpCreditNum = _stmt.getLong(_columnIndexOfCreditNum);
          _item.setCreditNum(_tmpCreditNum);
          final long _tmpCreditAmount;
          _tmpCreditAmount = _stmt.getLong(_columnIndexOfCreditAmount);
          _item.setCreditAmount(_tmpCreditAmount);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every row and returns nothing, so callers cannot tell how many rows were removed.
  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM Merchant";
    // Runs as a write in a transaction. An empty table is not an error and simply leaves nothing
    // to delete.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE, because the statement returns no rows to walk.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      // The block must return a value, so it returns null; deleteAll itself is void.
      return null;
    });
  }

  // Deletes the row with the given id and returns how many rows were removed: 1 if the id exists,
  // 0 if it does not.
  @Override
  public int delete(final long id) {
    // SQLite column names are case-insensitive, so ID matches the id column used elsewhere.
    final String _sql = "DELETE FROM Merchant WHERE ID = (?)";
    return DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        // The full long is bound here, while the read methods narrow id to int, so an id read back
        // from a query and passed in unchanged still matches its row.
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        // The changed-row count is read on the same connection straight after step, inside the
        // same transaction block, so it reflects this delete.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  // Lists the type converters this DAO needs; none are needed here.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every Merchant field maps directly to an integer or text column, with the boolean handled
    // inline, so the list is empty.
    return Collections.emptyList();
  }
}
