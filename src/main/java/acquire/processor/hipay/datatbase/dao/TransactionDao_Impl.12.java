package acquire.processor.hipay.datatbase.dao;

import acquire.processor.hipay.datatbase.model.TransactionSummary;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-generated DAO implementation for transactions: the summary query grouped by
 * transaction type and the delete operations, one that clears every row and one that
 * clears rows matching a STAN.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDao_Impl implements TransactionDao {
    private final RoomDatabase __db;

    @Override
    public List<TransactionSummary> getTransactionSummary(final String mid, final String tid) {
        // Read-only and outside a transaction, since the query changes nothing.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            // amountDirection and amountTarget are not grouped, so SQLite takes each from one row
            // of the txnType group; rows of one type are expected to share them.
            final String _sql = "SELECT txnType AS txnType, amountDirection AS amountDirection,amountTarget AS amountTarget, COUNT(*) AS count, SUM(amount) AS amount  FROM `Transaction` WHERE mid = ? AND tid = ? GROUP BY txnType";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // Binding null makes "mid = ?" never true in SQL, so a null mid or tid returns an
                // empty list rather than all rows.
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
                final List<TransactionSummary> _result = new ArrayList<TransactionSummary>();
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
                    // Column indices follow the SELECT order: 0 txnType, 1 amountDirection, 2
                    // amountTarget, 3 count, 4 amount.
                    _tmpAmountDirection = (int) (_stmt.getLong(1));
                    _item.setAmountDirection(_tmpAmountDirection);
                    final int _tmpAmountTarget;
                    _tmpAmountTarget = (int) (_stmt.getLong(2));
                    _item.setAmountTarget(_tmpAmountTarget);
                    final int _tmpCount;
                    // The narrowing cast keeps only the low 32 bits, so a count above
                    // Integer.MAX_VALUE wraps.
                    _tmpCount = (int) (_stmt.getLong(3));
                    _item.setCount(_tmpCount);
                    final long _tmpAmount;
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
        // A write inside a transaction, so the delete and the row count below use the same
        // connection.
        return DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final String _sql = "DELETE FROM `Transaction` ";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                // Gives the rows changed by this DELETE, so it must run before any other statement
                // on the connection.
                return SQLiteConnectionUtil.getTotalChangedRows(_connection);
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void deleteByStan(final String stan) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final String _sql = "DELETE FROM `Transaction` WHERE stan = (?)";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // A null stan matches no row, since "stan = NULL" is never true, so nothing is
                // deleted.
                if (stan == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, stan);
                }
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return null;
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
