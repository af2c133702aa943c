/*
 * Lazily builds one Room database shared by the whole app and exposes one DAO per table group.
 * getInstance() creates it on the first call, using double-checked locking on the class, with
 * TRUNCATE journaling and whatever migrations updateDatabaseVersion supplies. Every later call
 * returns that same instance. The DAO accessors are reached only through that instance.
 */
package acquire.app.database;

import acquire.app.database.dao.CategoryDao;
import acquire.app.database.dao.ChipDataDao;
import acquire.app.database.dao.OrderDao;
import acquire.app.database.dao.ProductDao;
import acquire.app.database.dao.RecordDao;
import acquire.app.database.dao.ReportDao;
import acquire.app.database.dao.TaxDao;
import acquire.app.database.dao.TipDao;
import acquire.app.database.model.Category;
import acquire.app.database.model.ChipData;
import acquire.app.database.model.Order;
import acquire.app.database.model.OrderRecord;
import acquire.app.database.model.Product;
import acquire.app.database.model.Report;
import acquire.app.database.model.Tax;
import acquire.app.database.model.Tip;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.selveto.hipay.base.AppContextProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchant app's database: orders and their transaction records, daily reports, and the
 * register data (products, categories, taxes, tips, remembered chips). Any schema change needs a
 * version bump and a matching migration from updateDatabaseVersion.
 */
@Database(entities = {Order.class, OrderRecord.class, Report.class, Tax.class, Tip.class,
        Category.class, Product.class, ChipData.class}, version = 1, exportSchema = false)
public abstract class AcquireDatabase extends RoomDatabase {
    private static final String DB_NAME = "acquire.db";

    // Volatile so that a thread passing the unlocked null check sees a fully built database, not a
    // partly published one.
    private static volatile AcquireDatabase instance;

    public static AcquireDatabase getInstance() {
        // The outer check avoids taking the lock once the database exists; the inner check stops a
        // second thread that waited on the lock from building another instance.
        if (instance == null) {
            synchronized (AcquireDatabase.class) {
                if (instance == null) {
                    // The context comes from AppContextProvider rather than the caller, so
                    // getInstance needs no argument.
                    Context context = AppContextProvider.getAppContext();
                    // Main-thread queries are allowed, so DAO calls here may block the UI thread.
                    RoomDatabase.Builder<AcquireDatabase> builder = Room
                            .databaseBuilder(context, AcquireDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .setJournalMode(JournalMode.TRUNCATE);
                    List<Migration> migrations = updateDatabaseVersion();
                    // With an empty list, addMigrations is skipped and the builder gets no
                    // migrations.
                    if (!migrations.isEmpty()) {
                        builder.addMigrations(migrations.toArray(new Migration[0]));
                    }
                    instance = builder.build();
                }
            }
        }
        return instance;
    }

    // Each call returns a fresh list, read once when the singleton is built.
    private static List<Migration> updateDatabaseVersion() {
        return new ArrayList<>();
    }

    // Room supplies the implementations of these abstract accessors.
    public abstract OrderDao orderDao();

    public abstract RecordDao recordDao();

    public abstract ReportDao reportDao();

    public abstract TaxDao taxDao();

    public abstract TipDao tipDao();

    public abstract CategoryDao categoryDao();

    public abstract ProductDao productDao();

    public abstract ChipDataDao chipDataDao();
}
