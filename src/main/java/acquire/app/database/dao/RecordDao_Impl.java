package acquire.app.database.dao;

import acquire.app.database.convert.room.AmountDetailRoomConvert;
import acquire.app.database.convert.room.DateRoomConvert;
import acquire.app.database.convert.room.DccDetailRoomConvert;
import acquire.app.database.model.OrderRecord;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * Room data access for the orderRecords table. Every statement here lists the same 32 columns in
 * the same order, so a column added to or removed from OrderRecord must change the SQL text and
 * the bind indexes together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<OrderRecord> __insertAdapterOfOrderRecord;

  private final EntityDeleteOrUpdateAdapter<OrderRecord> __deleteAdapterOfOrderRecord;

  private final EntityDeleteOrUpdateAdapter<OrderRecord> __updateAdapterOfOrderRecord;

  // The three adapters are built once and reused by every call. Their SQL is fixed, and only the
  // values bound per entity change.
  public RecordDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfOrderRecord = new EntityInsertAdapter<OrderRecord>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores id 0 as NULL, so an unsaved record with id 0 takes a key chosen by
        // the database. A nonzero id that already exists replaces that whole row because of OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `orderRecords` (`id`,`appName`,`channelName`,`orderNo`,`txnNo`,`rootTxnNo`,`mid`,`tid`,`txnType`,`total`,`amountDetail`,`dccInfo`,`currencyCode`,`receivedCash`,`direction`,`amountTarget`,`message`,`success`,`cardScheme`,`maskCard`,`time`,`tender`,`entryMode`,`origTxnNo`,`stan`,`rrn`,`authCode`,`origAuthCode`,`origRrn`,`syncStatus`,`isSettle`,`orderRecordStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final OrderRecord entity) {
        // Placeholders are 1-based and follow the column list above. For example, index 10 is
        // total and index 32 is orderRecordStatus.
        statement.bindLong(1, entity.getId());
        if (entity.getAppName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAppName());
        }
        if (entity.getChannelName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getChannelName());
        }
        if (entity.getOrderNo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getOrderNo());
        }
        if (entity.getTxnNo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTxnNo());
        }
        if (entity.getRootTxnNo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRootTxnNo());
        }
        if (entity.getMid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMid());
        }
        if (entity.getTid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getTid());
        }
        if (entity.getTxnType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTxnType());
        }
        statement.bindLong(10, entity.getTotal());
        // The stored amountDetail is the text returned by the converter. A null result is stored
        // as SQL NULL rather than as text.
        final String _tmp = AmountDetailRoomConvert.fromDate(entity.getAmountDetail());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp);
        }
        final String _tmp_1 = DccDetailRoomConvert.fromDate(entity.getDccInfo());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getCurrencyCode());
        }
        statement.bindLong(14, entity.getReceivedCash());
        statement.bindLong(15, entity.getDirection());
        statement.bindLong(16, entity.getAmountTarget());
        if (entity.getMessage() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getMessage());
        }
        // success has three states. Null stays NULL, true is stored as 1 and false as 0, so reads
        // must still tell NULL apart from 0.
        final Integer _tmp_2;
        if (entity.getSuccess() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getSuccess() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_2);
        }
        if (entity.getCardScheme() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getCardScheme());
        }
        if (entity.getMaskCard() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getMaskCard());
        }
        // time is stored as the converter's text, not as a number. Ordering or comparing in SQL
        // therefore depends on that text format.
        final String _tmp_3 = DateRoomConvert.fromDate(entity.getTime());
        if (_tmp_3 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_3);
        }
        if (entity.getTender() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getTender());
        }
        statement.bindLong(23, entity.getEntryMode());
        if (entity.getOrigTxnNo() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getOrigTxnNo());
        }
        if (entity.getStan() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getStan());
        }
        if (entity.getRrn() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getRrn());
        }
        if (entity.getAuthCode() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getAuthCode());
        }
        if (entity.getOrigAuthCode() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getOrigAuthCode());
        }
        if (entity.getOrigRrn() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getOrigRrn());
        }
        // These two flags are primitive booleans and are always stored as 0 or 1, never NULL.
        statement.bindLong(30, entity.isSyncStatus() ? 1L : 0L);
        statement.bindLong(31, entity.isSettle() ? 1L : 0L);
        statement.bindLong(32, entity.getOrderRecordStatus());
      }
    };
    this.__deleteAdapterOfOrderRecord = new EntityDeleteOrUpdateAdapter<OrderRecord>() {
      @Override
      protected String createQuery() {
        // This matches on id alone, so the other fields of the passed record are ignored. A record
        // whose id is not in the table deletes nothing.
        return "DELETE FROM `orderRecords` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final OrderRecord entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfOrderRecord = new EntityDeleteOrUpdateAdapter<OrderRecord>() {
      @Override
      protected String createQuery() {
        // OR ABORT stops this statement and undoes its changes on a constraint violation. The row
        // is found by the WHERE id, and the SET writes every column.
        return "UPDATE OR ABORT `orderRecords` SET `id` = ?,`appName` = ?,`channelName` = ?,`orderNo` = ?,`txnNo` = ?,`rootTxnNo` = ?,`mid` = ?,`tid` = ?,`txnType` = ?,`total` = ?,`amountDetail` = ?,`dccInfo` = ?,`currencyCode` = ?,`receivedCash` = ?,`direction` = ?,`amountTarget` = ?,`message` = ?,`success` = ?,`cardScheme` = ?,`maskCard` = ?,`time` = ?,`tender` = ?,`entryMode` = ?,`origTxnNo` = ?,`stan` = ?,`rrn` = ?,`authCode` = ?,`origAuthCode` = ?,`origRrn` = ?,`syncStatus` = ?,`isSettle` = ?,`orderRecordStatus` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement, final OrderRecord entity) {
        // Indexes 1 to 32 follow the SET list in the same order as the insert binding.
        statement.bindLong(1, entity.getId());
        if (entity.getAppName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAppName());
        }
        if (entity.getChannelName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getChannelName());
        }
        if (entity.getOrderNo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getOrderNo());
        }
        if (entity.getTxnNo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTxnNo());
        }
        if (entity.getRootTxnNo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getRootTxnNo());
        }
        if (entity.getMid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMid());
        }
        if (entity.getTid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getTid());
        }
        if (entity.getTxnType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getTxnType());
        }
        statement.bindLong(10, entity.getTotal());
        final String _tmp = AmountDetailRoomConvert.fromDate(entity.getAmountDetail());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp);
        }
        final String _tmp_1 = DccDetailRoomConvert.fromDate(entity.getDccInfo());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
        if (entity.getCurrencyCode() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getCurrencyCode());
        }
        statement.bindLong(14, entity.getReceivedCash());
        statement.bindLong(15, entity.getDirection());
        statement.bindLong(16, entity.getAmountTarget());
        if (entity.getMessage() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getMessage());
        }
        final Integer _tmp_2;
        if (entity.getSuccess() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getSuccess() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_2);
        }
        if (entity.getCardScheme() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getCardScheme());
        }
        if (entity.getMaskCard() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getMaskCard());
        }
        final String _tmp_3 = DateRoomConvert.fromDate(entity.getTime());
        if (_tmp_3 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_3);
        }
        if (entity.getTender() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getTender());
        }
        statement.bindLong(23, entity.getEntryMode());
        if (entity.getOrigTxnNo() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getOrigTxnNo());
        }
        if (entity.getStan() == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.getStan());
        }
        if (entity.getRrn() == null) {
          statement.bindNull(26);
        } else {
          statement.bindText(26, entity.getRrn());
        }
        if (entity.getAuthCode() == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.getAuthCode());
        }
        if (entity.getOrigAuthCode() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getOrigAuthCode());
        }
        if (entity.getOrigRrn() == null) {
          statement.bindNull(29);
        } else {
          statement.bindText(29, entity.getOrigRrn());
        }
        statement.bindLong(30, entity.isSyncStatus() ? 1L : 0L);
        statement.bindLong(31, entity.isSettle() ? 1L : 0L);
        statement.bindLong(32, entity.getOrderRecordStatus());
        // Index 33 is the WHERE id. Index 1 sets id to the same value, so an update never moves a
        // row to a different key.
        statement.bindLong(33, entity.getId());
      }
    };
  }

  @Override
  public long insert(final OrderRecord orderRecord) {
    // performBlocking runs the work on the calling thread as a write inside a transaction. The
    // returned value is the rowid of the inserted or replacing row.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfOrderRecord.insertAndReturnId(_connection, orderRecord);
    });
  }

  @Override
  public void delete(final OrderRecord orderRecord) {
    // The work runs as a blocking write transaction. The lambda returns null only because the
    // block must produce a value.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfOrderRecord.handle(_connection, orderRecord);
      return null;
    });
  }

  @Override
  public int update(final OrderRecord orderRecord) {
    // The result is the number of rows changed, which is 0 when no row has this id and 1
    // otherwise.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _result = 0;
      _result += __updateAdapterOfOrderRecord.handle(_connection, orderRecord);
      return _result;
    });
  }

}
