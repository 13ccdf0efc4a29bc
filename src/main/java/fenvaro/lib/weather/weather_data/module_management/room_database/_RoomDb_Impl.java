/*
 * Implements the city database: it returns a lazily created CityDao, empties the table on request,
 * and builds the open helper that creates, opens, migrates and validates the schema at version 5.
 * On open, Room uses the identity hashes to detect a schema change, and onValidateSchema compares
 * the live `_CityDataEntity` table column by column with the expected 21-column layout. The CREATE
 * statement, the column map in onValidateSchema and the migrations in _RoomDb all describe the
 * same table. A schema change must update all of them together with the version number and both
 * copies of the identity hash.
 */
package fenvaro.lib.weather.weather_data.module_management.room_database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

import dao.CityDao;
import dao.CityDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@SuppressWarnings("all")
public final class _RoomDb_Impl extends _RoomDb {
  /**
   * Written under the lock and read without it; volatile makes a fully built DAO visible to
   * threads that take the unlocked fast path.
   */
  public volatile CityDaoImpl _cityDaoImpl;

  /**
   * Double-checked locking: the first call creates the DAO bound to this database. A thread that
   * loses the race finds the instance already set inside the lock and returns it, so every caller
   * shares one CityDaoImpl.
   */
  @Override
  public CityDao cityDao() {
    if (_cityDaoImpl != null) {
      return _cityDaoImpl;
    } else {
      synchronized(this) {
        if(_cityDaoImpl == null) {
          _cityDaoImpl = new CityDaoImpl(this);
        }
        return _cityDaoImpl;
      }
    }
  }

  /**
   * An empty set: no auto-migrations are declared, which matches the empty list from
   * getAutoMigrations.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `_CityDataEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when this call ran nested in
      // an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Only `_CityDataEntity` is observed, with no shadow tables or views, so change notifications
   * come from this one table.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "_CityDataEntity");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 5 here must equal the target of the last migration in _RoomDb (4 to 5). The two
    // strings after the delegate are the identity hash, which createAllTables also stores, and the
    // legacy hash.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Builds the version 5 table directly for a new database, so it already holds every column
        // the migrations add. cityId, sort, isLocatedCity, timezoneGmtOffset, latitude and
        // longitude are NOT NULL without defaults, so every insert must supply them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `_CityDataEntity` (`cityId` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `locationName` TEXT, `optionalLocationNamesBytes` BLOB, `cityName` TEXT, `isLocatedCity` INTEGER NOT NULL, `timezoneGmtOffset` REAL NOT NULL, `timezoneGmtId` TEXT, `adminName` TEXT, `countryName` TEXT, `countryId` TEXT, `regionName` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `cityKey` TEXT, `Accu_CityKey` TEXT, `WorldWeatherOnline_CityKey` TEXT, `WeatherBit_CityKey` TEXT, `OpenWeather_CityKey` TEXT, `LatLon_CityKey` TEXT, `settingsBytes` BLOB, PRIMARY KEY(`cityId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This is the same string as the first hash passed to RoomOpenHelper below. Keep both in step when
        // the schema changes.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3530a0e88e8bd423fec0010810606a6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the city table is dropped; room_master_table stays in place.
        _db.execSQL("DROP TABLE IF EXISTS `_CityDataEntity`");
        List mCallbacks = _RoomDb_Impl.this.mCallbacks;
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            Objects.requireNonNull(_RoomDb_Impl.this.mCallbacks.get(i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // callbacks only get their arguments checked on create
            Objects.requireNonNull(mCallbacks.get(_i));
            Intrinsics.checkNotNullParameter(_db, "db");
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before the callbacks run, so each
        // callback's onOpen sees both in place, in list order.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step; no FTS table is declared in this schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected description of `_CityDataEntity` with the one TableInfo.read takes
      // from the file, and reports success or a readable mismatch.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCityDataEntity = new HashMap<String, TableInfo.Column>(21);
        // Column arguments are name, SQL type, notNull, primary key position (1 for the only key
        // column, 0 for others), default value (none here) and an origin flag.
        _columnsCityDataEntity.put("cityId", new TableInfo.Column("cityId", "INTEGER", true, 1, null, 1));
        _columnsCityDataEntity.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        // A version 4 database migrated to 5 gains locationName and optionalLocationNamesBytes as
        // nullable TEXT and BLOB, matching these notNull=false entries; a NOT NULL column added
        // there would fail this comparison.
        _columnsCityDataEntity.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("optionalLocationNamesBytes", new TableInfo.Column("optionalLocationNamesBytes", "BLOB", false, 0, null, 1));
        _columnsCityDataEntity.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("isLocatedCity", new TableInfo.Column("isLocatedCity", "INTEGER", true, 0, null, 1));
        _columnsCityDataEntity.put("timezoneGmtOffset", new TableInfo.Column("timezoneGmtOffset", "REAL", true, 0, null, 1));
        _columnsCityDataEntity.put("timezoneGmtId", new TableInfo.Column("timezoneGmtId", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("adminName", new TableInfo.Column("adminName", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("countryId", new TableInfo.Column("countryId", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("regionName", new TableInfo.Column("regionName", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsCityDataEntity.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsCityDataEntity.put("cityKey", new TableInfo.Column("cityKey", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("Accu_CityKey", new TableInfo.Column("Accu_CityKey", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("WorldWeatherOnline_CityKey", new TableInfo.Column("WorldWeatherOnline_CityKey", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("WeatherBit_CityKey", new TableInfo.Column("WeatherBit_CityKey", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("OpenWeather_CityKey", new TableInfo.Column("OpenWeather_CityKey", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("LatLon_CityKey", new TableInfo.Column("LatLon_CityKey", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("settingsBytes", new TableInfo.Column("settingsBytes", "BLOB", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCityDataEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCityDataEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCityDataEntity = new TableInfo("_CityDataEntity", _columnsCityDataEntity, _foreignKeysCityDataEntity, _indicesCityDataEntity);
        final TableInfo _existingCityDataEntity = TableInfo.read(_db, "_CityDataEntity");
        // Any difference in columns, types, nullability, keys, foreign keys or indices fails
        // validation, and the message prints the expected and the found table side by side.
        if (!_infoCityDataEntity.equals(_existingCityDataEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "_CityDataEntity(fenvaro.lib.weather.weather_data.module_management.room_database._CityDataEntity).\n"
                  + " Expected:\n" + _infoCityDataEntity + "\n"
                  + " Found:\n" + _existingCityDataEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f3530a0e88e8bd423fec0010810606a6", "b165a8a131f398ff959b334df1879327");

    // The SQLite helper gets the configured context, the database name and the RoomOpenHelper
    // above as its callback, so create, upgrade and open events go through the delegate.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);

    _builder.name(config.name);
    _builder.callback(_openCallback);

    final SupportSQLiteOpenHelper.Configuration _configuration = _builder.build();
    return config.sqliteOpenHelperFactory.create(_configuration);
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // CityDao maps to an empty list, so it needs no type converters.
    _typeConvertersMap.put(CityDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty, so Room gets no automatic schema steps from this class.
    return Arrays.asList(new Migration[0]);
  }
}
