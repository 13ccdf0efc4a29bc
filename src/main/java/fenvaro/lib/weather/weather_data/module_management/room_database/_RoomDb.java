package fenvaro.lib.weather.weather_data.module_management.room_database;

import android.util.Log;

import app.weather.tasks.c0_2;

import dao.CityDao;

public abstract class _RoomDb extends c0_2 {
    public abstract CityDao cityDao();

    /**
     * Each step adds only nullable columns, so rows already stored get NULL and need no default.
     * Names and types must match the table created and validated in _RoomDb_Impl.
     */
    public static final h1.a_2 migration1to2 = new h1.a_2(1, 2) {
        @Override
        public void a(k1.b_2 database) {
            ((l1.c_2) database).y("ALTER TABLE `_CityDataEntity` add `timezoneGmtId` TEXT");
            Log.d("_RoomDb", "_RoomDataBaseModuleManager.migrate: 1->2");
        }
    };

    public static final h1.a_2 migration2to3 = new h1.a_2(2, 3) {
        @Override
        public void a(k1.b_2 database) {
            ((l1.c_2) database).y("ALTER TABLE `_CityDataEntity` add `countryId` TEXT");
            Log.d("_RoomDb", "_RoomDataBaseModuleManager.migrate: 2->3");
        }
    };

    public static final h1.a_2 migration3to4 = new h1.a_2(3, 4) {
        @Override
        public void a(k1.b_2 database) {
            final l1.c_2 db = (l1.c_2) database;

            // SQLite's ALTER TABLE adds one column per statement, hence two separate statements.
            db.y("ALTER TABLE `_CityDataEntity` add `OpenWeather_CityKey` TEXT");
            db.y("ALTER TABLE `_CityDataEntity` add `LatLon_CityKey` TEXT");

            Log.d("_RoomDb", "_RoomDataBaseModuleManager.migrate: 3->4");
        }
    };

    public static final h1.a_2 migration4to5 = new h1.a_2(4, 5) {
        @Override
        public void a(k1.b_2 database) {
            final l1.c_2 db = (l1.c_2) database;

            // The BLOB type here must stay equal to the BLOB type expected for this column in the
            // validation map.
            db.y("ALTER TABLE `_CityDataEntity` add `locationName` TEXT");
            db.y("ALTER TABLE `_CityDataEntity` add `optionalLocationNamesBytes` BLOB");

            Log.d("_RoomDb", "_RoomDataBaseModuleManager.migrate: 4->5");
        }
    };
}
