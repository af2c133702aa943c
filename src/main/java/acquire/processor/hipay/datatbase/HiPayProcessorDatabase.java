/*
 * Room database holding transactions, merchants, reversal data, history and response codes in one
 * file, exposed as a lazily built, process-wide singleton whose abstract DAO getters Room
 * implements. Callers first call getInstance, which builds the database from the application
 * context, and then take a DAO from it.
 */
package acquire.processor.hipay.datatbase;

import acquire.processor.hipay.datatbase.dao.HistoryDao;
import acquire.processor.hipay.datatbase.dao.MerchantDao;
import acquire.processor.hipay.datatbase.dao.RespCodeDao;
import acquire.processor.hipay.datatbase.dao.ReversalDataDao;
import acquire.processor.hipay.datatbase.dao.TransactionDao;
import acquire.processor.hipay.datatbase.model.History;
import acquire.processor.hipay.datatbase.model.Merchant;
import acquire.processor.hipay.datatbase.model.RespCode;
import acquire.processor.hipay.datatbase.model.ReversalData;
import acquire.processor.hipay.datatbase.model.Transaction;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.selveto.hipay.base.AppContextProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Schema version 1; raising it needs a matching Migration from updateDatabaseVersion.
 */
@Database(entities = {Transaction.class, Merchant.class, ReversalData.class, History.class, RespCode.class}, version = 1, exportSchema = false)
public abstract class HiPayProcessorDatabase extends RoomDatabase {
    private static final String DB_NAME = "hipay_processor.db";

    // Volatile so the double-checked lock in getInstance publishes a fully built instance to other
    // threads.
    private static volatile HiPayProcessorDatabase instance;

    public static HiPayProcessorDatabase getInstance() {
        if (instance == null) {
            synchronized (HiPayProcessorDatabase.class) {
                if (instance == null) {
                    Context context = AppContextProvider.getAppContext();
                    // Main-thread queries are allowed, so DAO calls from the UI thread run there
                    // instead of throwing, and the journal file is truncated rather than deleted
                    // after each transaction.
                    RoomDatabase.Builder<HiPayProcessorDatabase> builder = Room
                            .databaseBuilder(context, HiPayProcessorDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .setJournalMode(JournalMode.TRUNCATE);
                    List<Migration> migrations = updateDatabaseVersion();
                    if (!migrations.isEmpty()) {
                        builder.addMigrations(migrations.toArray(new Migration[0]));
                    }
                    instance = builder.build();
                }
            }
        }
        return instance;
    }

    // Returns an empty list, so no migrations are registered; each future schema version needs its
    // Migration added here.
    private static List<Migration> updateDatabaseVersion() {
        List<Migration> migrations = new ArrayList<>();
        return migrations;
    }

    public abstract MerchantDao merchantDao();

    public abstract ReversalDataDao reverseRecordDao();

    public abstract HistoryDao historyDao();

    public abstract RespCodeDao respCodeDao();

    public abstract TransactionDao transactionDao();
}
