/*
 * The constructor prepares two statements against the database: an INSERT OR REPLACE that binds
 * all 21 columns of a city, and a DELETE by cityId. insert and delete each run inside their own
 * transaction. getAll reads every row ordered by sort and then cityId, and maps each row by column
 * name onto a new entity. bindText and bindBlob turn null fields into SQL NULL.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import fenvaro.lib.weather.weather_data.module_management.room_database._CityDataEntity;

/**
 * Room access to `_CityDataEntity`. Each write runs in its own transaction; reads borrow a pooled
 * RoomSQLiteQuery that is released afterwards.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDaoImpl implements CityDao {
  // The database that every statement here compiles against and runs in.
  private final RoomDatabase __db;

  // Prepares and binds the insert statement; Room compiles it once and reuses it across calls.
  private final EntityInsertionAdapter<_CityDataEntity> __insertionAdapterOf_CityDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CityDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOf_CityDataEntity = new EntityInsertionAdapter<_CityDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match the bind indexes below. A new column means changing
        // this query, bind and getAll together.
        return "INSERT OR REPLACE INTO `_CityDataEntity` (`cityId`,`sort`,`locationName`,`optionalLocationNamesBytes`,`cityName`,`isLocatedCity`,`timezoneGmtOffset`,`timezoneGmtId`,`adminName`,`countryName`,`countryId`,`regionName`,`latitude`,`longitude`,`cityKey`,`Accu_CityKey`,`WorldWeatherOnline_CityKey`,`WeatherBit_CityKey`,`OpenWeather_CityKey`,`LatLon_CityKey`,`settingsBytes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, _CityDataEntity value) {
        // Bind indexes start at 1 and follow the placeholder order of the query.
        stmt.bindLong(1, value.cityId);
        stmt.bindLong(2, value.sort);
        bindText(stmt, 3, value.locationName);
        bindBlob(stmt, 4, value.optionalLocationNamesBytes);
        bindText(stmt, 5, value.cityName);
        // The boolean is stored as 1 or 0 and read back in getAll as "not 0".
        stmt.bindLong(6, value.isLocatedCity ? 1 : 0);
        // Primitive fields are bound directly; only text and blob fields can be null, and they go
        // through the helpers.
        stmt.bindDouble(7, value.timezoneGmtOffset);
        bindText(stmt, 8, value.timezoneGmtId);
        bindText(stmt, 9, value.adminName);
        bindText(stmt, 10, value.countryName);
        bindText(stmt, 11, value.countryId);
        bindText(stmt, 12, value.regionName);
        stmt.bindDouble(13, value.latitude);
        stmt.bindDouble(14, value.longitude);
        bindText(stmt, 15, value.cityKey);
        bindText(stmt, 16, value.Accu_CityKey);
        bindText(stmt, 17, value.WorldWeatherOnline_CityKey);
        bindText(stmt, 18, value.WeatherBit_CityKey);
        bindText(stmt, 19, value.OpenWeather_CityKey);
        bindText(stmt, 20, value.LatLon_CityKey);
        bindBlob(stmt, 21, value.settingsBytes);
      }
    };
    // One compiled delete statement, shared between calls through acquire and release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `_CityDataEntity` WHERE `cityId` = ?";
      }
    };
  }

  // bindString is for non-null values, so a null field is bound as SQL NULL instead.
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void bindBlob(SupportSQLiteStatement stmt, int index, byte[] value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindBlob(index, value);
    }
  }

  @Override
  public void insert(final _CityDataEntity city) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // transaction back.
      __insertionAdapterOf_CityDataEntity.insert(city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int cityId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, cityId);
    __db.beginTransaction();
    try {
      // An unknown cityId deletes no rows and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back for reuse only after the transaction ends, and also when the
      // delete fails.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<_CityDataEntity> getAll() {
    // Cities with equal sort values come out by id; sort 0 with ids 5 and 2 lists 2 before 5.
    final String _sql = "SELECT * FROM `_CityDataEntity` ORDER BY `sort`, `cityId`";
    // The query has no placeholders, so it takes 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned rather than copied first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because the query is SELECT *; a missing column throws
      // before any row is read.
      final int _cityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _sort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _locationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
      final int _names = CursorUtil.getColumnIndexOrThrow(_cursor, "optionalLocationNamesBytes");
      final int _cityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _isLocated = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocatedCity");
      final int _offset = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneGmtOffset");
      final int _tzId = CursorUtil.getColumnIndexOrThrow(_cursor, "timezoneGmtId");
      final int _admin = CursorUtil.getColumnIndexOrThrow(_cursor, "adminName");
      final int _country = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _countryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _region = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName");
      final int _lat = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _lon = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _key = CursorUtil.getColumnIndexOrThrow(_cursor, "cityKey");
      final int _accu = CursorUtil.getColumnIndexOrThrow(_cursor, "Accu_CityKey");
      final int _wwo = CursorUtil.getColumnIndexOrThrow(_cursor, "WorldWeatherOnline_CityKey");
      final int _wbit = CursorUtil.getColumnIndexOrThrow(_cursor, "WeatherBit_CityKey");
      final int _open = CursorUtil.getColumnIndexOrThrow(_cursor, "OpenWeather_CityKey");
      final int _latlon = CursorUtil.getColumnIndexOrThrow(_cursor, "LatLon_CityKey");
      final int _settings = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsBytes");
      // The list starts with capacity for every row in the cursor.
      final List<_CityDataEntity> _result = new ArrayList<_CityDataEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final _CityDataEntity _item = new _CityDataEntity();
        // Primitive columns are read directly. Text and blob columns are tested with isNull first,
        // so a stored NULL comes back as null.
        _item.cityId = _cursor.getInt(_cityId);
        _item.sort = _cursor.getInt(_sort);
        _item.locationName = _cursor.isNull(_locationName) ? null : _cursor.getString(_locationName);
        _item.optionalLocationNamesBytes = _cursor.isNull(_names) ? null : _cursor.getBlob(_names);
        _item.cityName = _cursor.isNull(_cityName) ? null : _cursor.getString(_cityName);
        _item.isLocatedCity = _cursor.getInt(_isLocated) != 0;
        _item.timezoneGmtOffset = _cursor.getDouble(_offset);
        _item.timezoneGmtId = _cursor.isNull(_tzId) ? null : _cursor.getString(_tzId);
        _item.adminName = _cursor.isNull(_admin) ? null : _cursor.getString(_admin);
        _item.countryName = _cursor.isNull(_country) ? null : _cursor.getString(_country);
        _item.countryId = _cursor.isNull(_countryId) ? null : _cursor.getString(_countryId);
        _item.regionName = _cursor.isNull(_region) ? null : _cursor.getString(_region);
        _item.latitude = _cursor.getDouble(_lat);
        _item.longitude = _cursor.getDouble(_lon);
        _item.cityKey = _cursor.isNull(_key) ? null : _cursor.getString(_key);
        _item.Accu_CityKey = _cursor.isNull(_accu) ? null : _cursor.getString(_accu);
        _item.WorldWeatherOnline_CityKey = _cursor.isNull(_wwo) ? null : _cursor.getString(_wwo);
        _item.WeatherBit_CityKey = _cursor.isNull(_wbit) ? null : _cursor.getString(_wbit);
        _item.OpenWeather_CityKey = _cursor.isNull(_open) ? null : _cursor.getString(_open);
        _item.LatLon_CityKey = _cursor.isNull(_latlon) ? null : _cursor.getString(_latlon);
        _item.settingsBytes = _cursor.isNull(_settings) ? null : _cursor.getBlob(_settings);
        _result.add(_item);
      }
      // An empty table yields an empty list, not null.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
