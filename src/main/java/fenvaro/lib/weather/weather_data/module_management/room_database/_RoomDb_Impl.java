package fenvaro.lib.weather.weather_data.module_management.room_database;

import com.bumptech.glide.manager.f_2;

import app.weather.tasks.d0_2;
import app.weather.tasks.g_2;
import app.weather.tasks.p_2;

import gg.i_2;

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
   * Volatile, so a thread on the unlocked fast path sees a fully built CityDaoImpl. The re-check
   * under the lock keeps it to one instance per database object.
   */
  public volatile CityDaoImpl _cityDaoImpl;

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

  @Override
  public Set<Class<? extends a3.f_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends a3.f_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends a3.f_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final k1.b_2 _db = super.getOpenHelper().H0();
    try {
      super.beginTransaction();
      _db.y("DELETE FROM `_CityDataEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, after the transaction has ended, so the checkpoint and VACUUM happen
      // even when the delete throws. VACUUM cannot run inside an open transaction.
      _db.J0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.b0()) {
        _db.y("VACUUM");
      }
    }
  }

  @Override
  public p_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only _CityDataEntity is tracked. There are no shadow tables or views to map.
    return new p_2(this, _shadowTablesMap, _viewTables, "_CityDataEntity");
  }

  @Override
  public k1.d_2 createOpenHelper(g_2 config) {
    // Version 5 must equal the last target version among _RoomDb's migrations, which is
    // migration4to5.
    final d0_2 _openCallback = new d0_2(config, new d0_2.a_2(5) {
      @Override
      public void createAllTables(k1.b_2 _db) {
        // These columns must match the validation map below and the columns added by _RoomDb's
        // migrations. Otherwise an upgraded database differs from a fresh one and validation
        // returns false.
        _db.y("CREATE TABLE IF NOT EXISTS `_CityDataEntity` (`cityId` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `locationName` TEXT, `optionalLocationNamesBytes` BLOB, `cityName` TEXT, `isLocatedCity` INTEGER NOT NULL, `timezoneGmtOffset` REAL NOT NULL, `timezoneGmtId` TEXT, `adminName` TEXT, `countryName` TEXT, `countryId` TEXT, `regionName` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `cityKey` TEXT, `Accu_CityKey` TEXT, `WorldWeatherOnline_CityKey` TEXT, `WeatherBit_CityKey` TEXT, `OpenWeather_CityKey` TEXT, `LatLon_CityKey` TEXT, `settingsBytes` BLOB, PRIMARY KEY(`cityId`))");
        _db.y("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This is the same string as the first hash passed to d0_2 below. Keep both in step when
        // the schema changes.
        _db.y("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3530a0e88e8bd423fec0010810606a6')");
      }

      @Override
      public void dropAllTables(k1.b_2 _db) {
        _db.y("DROP TABLE IF EXISTS `_CityDataEntity`");
        // Each registered callback is only checked for null here. A null entry throws
        // NullPointerException.
        List mCallbacks = _RoomDb_Impl.this.mCallbacks;
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            Objects.requireNonNull(_RoomDb_Impl.this.mCallbacks.get(i));
          }
        }
      }

      @Override
      public void onCreate(k1.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // callbacks only get their arguments checked on create
            Objects.requireNonNull(mCallbacks.get(_i));
            i_2.f(_db, "db");
          }
        }
      }

      @Override
      public void onOpen(k1.b_2 _db) {
        // The database is stored and the invalidation tracker is set up before any callback runs,
        // so callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(k1.b_2 _db) {
        f_2.f(_db);
      }

      @Override
      public void onPostMigrate(k1.b_2 _db) {
      }

      @Override
      public d0_2.b_2 onValidateSchema(k1.b_2 _db) {
        // Capacity 21 equals the column count. The boolean is true exactly for the six NOT NULL
        // columns, and 1 marks cityId as the first primary-key column.
        final HashMap<String, i1.a_2.a_3> _columnsCityDataEntity = new HashMap<String, i1.a_2.a_3>(21);
        _columnsCityDataEntity.put("cityId", new i1.a_2.a_3("cityId", "INTEGER", true, 1, null, 1));
        _columnsCityDataEntity.put("sort", new i1.a_2.a_3("sort", "INTEGER", true, 0, null, 1));
        _columnsCityDataEntity.put("locationName", new i1.a_2.a_3("locationName", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("optionalLocationNamesBytes", new i1.a_2.a_3("optionalLocationNamesBytes", "BLOB", false, 0, null, 1));
        _columnsCityDataEntity.put("cityName", new i1.a_2.a_3("cityName", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("isLocatedCity", new i1.a_2.a_3("isLocatedCity", "INTEGER", true, 0, null, 1));
        _columnsCityDataEntity.put("timezoneGmtOffset", new i1.a_2.a_3("timezoneGmtOffset", "REAL", true, 0, null, 1));
        _columnsCityDataEntity.put("timezoneGmtId", new i1.a_2.a_3("timezoneGmtId", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("adminName", new i1.a_2.a_3("adminName", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("countryName", new i1.a_2.a_3("countryName", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("countryId", new i1.a_2.a_3("countryId", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("regionName", new i1.a_2.a_3("regionName", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("latitude", new i1.a_2.a_3("latitude", "REAL", true, 0, null, 1));
        _columnsCityDataEntity.put("longitude", new i1.a_2.a_3("longitude", "REAL", true, 0, null, 1));
        _columnsCityDataEntity.put("cityKey", new i1.a_2.a_3("cityKey", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("Accu_CityKey", new i1.a_2.a_3("Accu_CityKey", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("WorldWeatherOnline_CityKey", new i1.a_2.a_3("WorldWeatherOnline_CityKey", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("WeatherBit_CityKey", new i1.a_2.a_3("WeatherBit_CityKey", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("OpenWeather_CityKey", new i1.a_2.a_3("OpenWeather_CityKey", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("LatLon_CityKey", new i1.a_2.a_3("LatLon_CityKey", "TEXT", false, 0, null, 1));
        _columnsCityDataEntity.put("settingsBytes", new i1.a_2.a_3("settingsBytes", "BLOB", false, 0, null, 1));
        final HashSet<i1.a_2.b_2> _foreignKeysCityDataEntity = new HashSet<i1.a_2.b_2>(0);
        final HashSet<i1.a_2.d_2> _indicesCityDataEntity = new HashSet<i1.a_2.d_2>(0);
        final i1.a_2 _infoCityDataEntity = new i1.a_2("_CityDataEntity", _columnsCityDataEntity, _foreignKeysCityDataEntity, _indicesCityDataEntity);
        final i1.a_2 _existingCityDataEntity = i1.a_2.a(_db, "_CityDataEntity");
        // On a mismatch the result is false, and the message holds both the expected and the found
        // table description.
        if (!_infoCityDataEntity.equals(_existingCityDataEntity)) {
          return new d0_2.b_2(false, "_CityDataEntity(fenvaro.lib.weather.weather_data.module_management.room_database._CityDataEntity).\n"
                  + " Expected:\n" + _infoCityDataEntity + "\n"
                  + " Found:\n" + _existingCityDataEntity);
        }
        return new d0_2.b_2(true, null);
      }
    }, "f3530a0e88e8bd423fec0010810606a6", "b165a8a131f398ff959b334df1879327");

    final k1.d_2.b_2.a_2 _builder = k1.d_2.b_2.a(config.a);

    _builder.b = config.b;
    _builder.c = _openCallback;

    final k1.d_2.b_2 _configuration = _builder.a();
    return config.c.b(_configuration);
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // CityDao is registered with no type converters.
    _typeConvertersMap.put(CityDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public List<h1.a_2> getAutoMigrations(Map<Class<? extends a3.f_2>, a3.f_2> autoMigrationSpecs) {
    // No automatic migrations are supplied, which matches the empty spec set returned above.
    return Arrays.asList(new h1.a_2[0]);
  }
}
