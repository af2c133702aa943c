/*
 * Implements HiCoreDatabase with the schema of five tables: RouteChannel, DefaultChannel, Aid,
 * Capk and bin_ranges. The open delegate creates and drops these tables, and it validates an
 * existing file by comparing each live table with the expected columns, reporting the first
 * mismatch with expected and found details. The same five names are registered for invalidation
 * tracking and clearing. Each DAO accessor builds its implementation once per database object,
 * using a volatile field and double-checked locking on this. The auto-migration spec set and the
 * auto-migration list are both empty, and the delegate is created with version 1.
 */
package com.newland.hicore.data;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.newland.hicore.data.dao.AidDao;
import com.newland.hicore.data.dao.AidDao_Impl;
import com.newland.hicore.data.dao.BinRangeDao;
import com.newland.hicore.data.dao.BinRangeDao_Impl;
import com.newland.hicore.data.dao.DefaultChannelDao;
import com.newland.hicore.data.dao.DefaultChannelDao_Impl;
import com.newland.hicore.data.dao.RouteChannelDao;
import com.newland.hicore.data.dao.RouteChannelDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HiCoreDatabase_Impl extends HiCoreDatabase {
  // Cached DAO, volatile so that the unlocked read in routeRuleDao only sees an object another
  // thread has fully built. The three fields below follow the same pattern.
  private volatile RouteChannelDao _routeChannelDao;

  private volatile AidDao _aidDao;

  private volatile BinRangeDao _binRangeDao;

  private volatile DefaultChannelDao _defaultChannelDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The arguments are schema version 1 and two identity strings; the first equals the value
    // createAllTables writes into room_master_table, which Room compares on open to notice a
    // changed schema.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "e4004e10d6da10f1e3dd0951005ceed8", "c54a76b210308db5635bf0d696720ed0") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // In RouteChannel only id and priority are NOT NULL; the amount bounds, BIN bounds, app,
        // channel and wrapperApp may all be null, and onValidateSchema expects exactly this.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RouteChannel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `txnType` TEXT, `scheme` TEXT, `minAmount` INTEGER, `maxAmount` INTEGER, `startBin` TEXT, `endBin` TEXT, `app` TEXT, `channel` TEXT, `priority` INTEGER NOT NULL, `wrapperApp` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DefaultChannel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app` TEXT, `channel` TEXT, `wrapperApp` TEXT)");
        // In Aid, terminalID, cisContactless and loadedToService are NOT NULL integers, while the
        // names and TLV text columns may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Aid` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app` TEXT, `channelName` TEXT, `terminalID` INTEGER NOT NULL, `cisContactless` INTEGER NOT NULL, `aidName` TEXT, `aidtlv` TEXT, `changeAppTlv` TEXT, `loadedToService` INTEGER NOT NULL, `specifyServiceType` TEXT)");
        // Every name is backquoted, which also lets the keyword-named columns `index` here and
        // `end` in bin_ranges be used. rid, hash, exponent and modulus hold raw bytes as BLOB.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Capk` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app` TEXT, `channel` TEXT, `index` INTEGER NOT NULL, `rid` BLOB, `hash` BLOB, `exponent` BLOB, `modulus` BLOB, `hashAlgorithm` INTEGER NOT NULL, `algorithmIndicator` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `bin_ranges` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `scheme` TEXT, `start` TEXT, `end` TEXT, `issuer` TEXT)");
        // room_master_table holds the identity string under the fixed id 42. INSERT OR REPLACE
        // keeps that a single row even if this runs again.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4004e10d6da10f1e3dd0951005ceed8')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops the same five tables created above, but not room_master_table.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `RouteChannel`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DefaultChannel`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Aid`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Capk`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `bin_ranges`");
      }

      // Empty, so no seed rows are written when the file is first created.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on this connection for the tables listed in
        // createInvalidationTracker.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Clears full-text-search sync triggers before a migration runs; this schema declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Each expected column is given as name, SQL type, not-null flag, primary key position,
        // default value and origin. For example, id is INTEGER, not null, at key position 1, while
        // priority is not null at position 0, so it is not part of the key. The capacity of 11
        // matches the eleven columns.
        final Map<String, TableInfo.Column> _columnsRouteChannel = new HashMap<String, TableInfo.Column>(11);
        _columnsRouteChannel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRouteChannel.put("txnType", new TableInfo.Column("txnType", "TEXT", false, 0, null, 1));
        _columnsRouteChannel.put("scheme", new TableInfo.Column("scheme", "TEXT", false, 0, null, 1));
        _columnsRouteChannel.put("minAmount", new TableInfo.Column("minAmount", "INTEGER", false, 0, null, 1));
        _columnsRouteChannel.put("maxAmount", new TableInfo.Column("maxAmount", "INTEGER", false, 0, null, 1));
        _columnsRouteChannel.put("startBin", new TableInfo.Column("startBin", "TEXT", false, 0, null, 1));
        _columnsRouteChannel.put("endBin", new TableInfo.Column("endBin", "TEXT", false, 0, null, 1));
        _columnsRouteChannel.put("app", new TableInfo.Column("app", "TEXT", false, 0, null, 1));
        _columnsRouteChannel.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        _columnsRouteChannel.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        _columnsRouteChannel.put("wrapperApp", new TableInfo.Column("wrapperApp", "TEXT", false, 0, null, 1));
        // Foreign keys and indices are expected to be empty, so any index added to the live table
        // also fails the check.
        final Set<TableInfo.ForeignKey> _foreignKeysRouteChannel = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRouteChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRouteChannel = new TableInfo("RouteChannel", _columnsRouteChannel, _foreignKeysRouteChannel, _indicesRouteChannel);
        // Reads the live table's columns, foreign keys and indices from the connection; equals
        // compares them field by field with the expected TableInfo.
        final TableInfo _existingRouteChannel = TableInfo.read(connection, "RouteChannel");
        // The method returns at the first table that differs, so the tables after it are not
        // checked in that call.
        if (!_infoRouteChannel.equals(_existingRouteChannel)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions.
          return new RoomOpenDelegate.ValidationResult(false, "RouteChannel(com.newland.hicore.data.model.RouteChannel).\n"
                  + " Expected:\n" + _infoRouteChannel + "\n"
                  + " Found:\n" + _existingRouteChannel);
        }
        final Map<String, TableInfo.Column> _columnsDefaultChannel = new HashMap<String, TableInfo.Column>(4);
        _columnsDefaultChannel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDefaultChannel.put("app", new TableInfo.Column("app", "TEXT", false, 0, null, 1));
        _columnsDefaultChannel.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        _columnsDefaultChannel.put("wrapperApp", new TableInfo.Column("wrapperApp", "TEXT", false, 0, null, 1));
        final Set<TableInfo.ForeignKey> _foreignKeysDefaultChannel = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesDefaultChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDefaultChannel = new TableInfo("DefaultChannel", _columnsDefaultChannel, _foreignKeysDefaultChannel, _indicesDefaultChannel);
        // The same read-and-compare is repeated for each table in the order it was created.
        final TableInfo _existingDefaultChannel = TableInfo.read(connection, "DefaultChannel");
        if (!_infoDefaultChannel.equals(_existingDefaultChannel)) {
          return new RoomOpenDelegate.ValidationResult(false, "DefaultChannel(com.newland.hicore.data.model.DefaultChannel).\n"
                  + " Expected:\n" + _infoDefaultChannel + "\n"
                  + " Found:\n" + _existingDefaultChannel);
        }
        final Map<String, TableInfo.Column> _columnsAid = new HashMap<String, TableInfo.Column>(10);
        _columnsAid.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAid.put("app", new TableInfo.Column("app", "TEXT", false, 0, null, 1));
        _columnsAid.put("channelName", new TableInfo.Column("channelName", "TEXT", false, 0, null, 1));
        // terminalID is expected with the not-null flag set, matching NOT NULL in the create
        // statement; a nullable column here would fail validation.
        _columnsAid.put("terminalID", new TableInfo.Column("terminalID", "INTEGER", true, 0, null, 1));
        _columnsAid.put("cisContactless", new TableInfo.Column("cisContactless", "INTEGER", true, 0, null, 1));
        _columnsAid.put("aidName", new TableInfo.Column("aidName", "TEXT", false, 0, null, 1));
        _columnsAid.put("aidtlv", new TableInfo.Column("aidtlv", "TEXT", false, 0, null, 1));
        _columnsAid.put("changeAppTlv", new TableInfo.Column("changeAppTlv", "TEXT", false, 0, null, 1));
        _columnsAid.put("loadedToService", new TableInfo.Column("loadedToService", "INTEGER", true, 0, null, 1));
        _columnsAid.put("specifyServiceType", new TableInfo.Column("specifyServiceType", "TEXT", false, 0, null, 1));
        final Set<TableInfo.ForeignKey> _foreignKeysAid = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAid = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAid = new TableInfo("Aid", _columnsAid, _foreignKeysAid, _indicesAid);
        final TableInfo _existingAid = TableInfo.read(connection, "Aid");
        if (!_infoAid.equals(_existingAid)) {
          return new RoomOpenDelegate.ValidationResult(false, "Aid(com.newland.hicore.data.model.Aid).\n"
                  + " Expected:\n" + _infoAid + "\n"
                  + " Found:\n" + _existingAid);
        }
        final Map<String, TableInfo.Column> _columnsCapk = new HashMap<String, TableInfo.Column>(10);
        _columnsCapk.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCapk.put("app", new TableInfo.Column("app", "TEXT", false, 0, null, 1));
        _columnsCapk.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, 1));
        // The key is the plain name index; only the SQL text needs backquotes.
        _columnsCapk.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsCapk.put("rid", new TableInfo.Column("rid", "BLOB", false, 0, null, 1));
        _columnsCapk.put("hash", new TableInfo.Column("hash", "BLOB", false, 0, null, 1));
        _columnsCapk.put("exponent", new TableInfo.Column("exponent", "BLOB", false, 0, null, 1));
        _columnsCapk.put("modulus", new TableInfo.Column("modulus", "BLOB", false, 0, null, 1));
        _columnsCapk.put("hashAlgorithm", new TableInfo.Column("hashAlgorithm", "INTEGER", true, 0, null, 1));
        _columnsCapk.put("algorithmIndicator", new TableInfo.Column("algorithmIndicator", "INTEGER", true, 0, null, 1));
        final Set<TableInfo.ForeignKey> _foreignKeysCapk = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCapk = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCapk = new TableInfo("Capk", _columnsCapk, _foreignKeysCapk, _indicesCapk);
        final TableInfo _existingCapk = TableInfo.read(connection, "Capk");
        if (!_infoCapk.equals(_existingCapk)) {
          return new RoomOpenDelegate.ValidationResult(false, "Capk(com.newland.hicore.data.model.Capk).\n"
                  + " Expected:\n" + _infoCapk + "\n"
                  + " Found:\n" + _existingCapk);
        }
        final Map<String, TableInfo.Column> _columnsBinRanges = new HashMap<String, TableInfo.Column>(5);
        _columnsBinRanges.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBinRanges.put("scheme", new TableInfo.Column("scheme", "TEXT", false, 0, null, 1));
        _columnsBinRanges.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, 1));
        _columnsBinRanges.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, 1));
        _columnsBinRanges.put("issuer", new TableInfo.Column("issuer", "TEXT", false, 0, null, 1));
        final Set<TableInfo.ForeignKey> _foreignKeysBinRanges = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBinRanges = new HashSet<TableInfo.Index>(0);
        // The table name bin_ranges differs from the entity class BinRange, which is named only in
        // the error message.
        final TableInfo _infoBinRanges = new TableInfo("bin_ranges", _columnsBinRanges, _foreignKeysBinRanges, _indicesBinRanges);
        final TableInfo _existingBinRanges = TableInfo.read(connection, "bin_ranges");
        if (!_infoBinRanges.equals(_existingBinRanges)) {
          return new RoomOpenDelegate.ValidationResult(false, "bin_ranges(com.newland.hicore.data.model.BinRange).\n"
                  + " Expected:\n" + _infoBinRanges + "\n"
                  + " Found:\n" + _existingBinRanges);
        }
        // Reached only when all five tables match; a null message means there is nothing to
        // report.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views are declared, so both maps are empty.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Any write to one of these five tables notifies observers registered with the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RouteChannel","DefaultChannel","Aid","Capk","bin_ranges");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of all five tables; the false flag says there are no foreign keys, which
    // matches the empty foreign key sets above.
    super.performClear(false, "RouteChannel", "DefaultChannel", "Aid", "Capk", "bin_ranges");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to the converter classes reported by its implementation's
    // getRequiredConverters. A DAO with no entry here has no converter requirements recorded.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RouteChannelDao.class, RouteChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AidDao.class, AidDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BinRangeDao.class, BinRangeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DefaultChannelDao.class, DefaultChannelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration spec classes are required.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty: no auto-migrations are supplied, so any schema change needs migrations added on the
    // builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public RouteChannelDao routeRuleDao() {
    // Fast path with no lock once the DAO exists.
    if (_routeChannelDao != null) {
      return _routeChannelDao;
    } else {
      // Locking on this makes concurrent first calls build only one RouteChannelDao_Impl; the null
      // check is repeated because another thread may have built it while this one waited.
      synchronized(this) {
        if(_routeChannelDao == null) {
          _routeChannelDao = new RouteChannelDao_Impl(this);
        }
        return _routeChannelDao;
      }
    }
  }

  @Override
  public AidDao aidDao() {
    // Same lazy, locked construction as routeRuleDao, here for AidDao_Impl.
    if (_aidDao != null) {
      return _aidDao;
    } else {
      synchronized(this) {
        if(_aidDao == null) {
          _aidDao = new AidDao_Impl(this);
        }
        return _aidDao;
      }
    }
  }

  @Override
  public BinRangeDao binRangeDao() {
    // Same pattern, here for BinRangeDao_Impl.
    if (_binRangeDao != null) {
      return _binRangeDao;
    } else {
      synchronized(this) {
        if(_binRangeDao == null) {
          _binRangeDao = new BinRangeDao_Impl(this);
        }
        return _binRangeDao;
      }
    }
  }

  @Override
  public DefaultChannelDao defaultChannelDao() {
    // Same pattern, here for DefaultChannelDao_Impl; the lock is on the database object and is
    // shared with the other three accessors.
    if (_defaultChannelDao != null) {
      return _defaultChannelDao;
    } else {
      synchronized(this) {
        if(_defaultChannelDao == null) {
          _defaultChannelDao = new DefaultChannelDao_Impl(this);
        }
        return _defaultChannelDao;
      }
    }
  }
}
