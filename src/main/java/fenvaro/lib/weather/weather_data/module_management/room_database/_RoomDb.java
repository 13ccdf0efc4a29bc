/*
 * Declares the abstract Room database for the city table and the column-adding upgrades that take
 * a database from schema version 1 to 5. Each Migration runs ALTER TABLE ADD on `_CityDataEntity`,
 * so stored rows keep their data and get NULL in each new column, then logs the step under the
 * "_RoomDb" tag. _RoomDb_Impl declares version 5, the target of the last migration here.
 */
package fenvaro.lib.weather.weather_data.module_management.room_database;

import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dao.CityDao;

public abstract class _RoomDb extends RoomDatabase {
    /**
     * _RoomDb_Impl implements this and returns one shared DAO instance per database object.
     */
    public abstract CityDao cityDao();

    /**
     * New columns are nullable TEXT or BLOB, which matches the notNull=false entries that schema
     * validation in _RoomDb_Impl expects for them.
     */
    public static final Migration migration1to2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `_CityDataEntity` add `timezoneGmtId` TEXT");
            Log.d("_RoomDb", "_RoomDataBaseModuleManager.migrate: 1->2");
        }
    };

    public static final Migration migration2to3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `_CityDataEntity` add `countryId` TEXT");
            Log.d("_RoomDb", "_RoomDataBaseModuleManager.migrate: 2->3");
        }
    };

    /**
     * Two columns are added in one step; both must exist before validation at version 5 can pass.
     */
    public static final Migration migration3to4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            final SupportSQLiteDatabase db = database;

            db.execSQL("ALTER TABLE `_CityDataEntity` add `OpenWeather_CityKey` TEXT");
            db.execSQL("ALTER TABLE `_CityDataEntity` add `LatLon_CityKey` TEXT");

            Log.d("_RoomDb", "_RoomDataBaseModuleManager.migrate: 3->4");
        }
    };

    public static final Migration migration4to5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            final SupportSQLiteDatabase db = database;

            db.execSQL("ALTER TABLE `_CityDataEntity` add `locationName` TEXT");
            db.execSQL("ALTER TABLE `_CityDataEntity` add `optionalLocationNamesBytes` BLOB");

            Log.d("_RoomDb", "_RoomDataBaseModuleManager.migrate: 4->5");
        }
    };
}
