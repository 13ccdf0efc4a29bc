/*
 * Keeps promotion statistics events in one SQLite table. companion.getInstance hands out a single
 * helper per process, and its StatisticsDao member writes rows through insert and reads them all
 * back through getAll in insertion order.
 */
package com.fenvaro.promotion.statistics.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import stats.StatisticsEntry;
import stats.StatisticsEvent;

/**
 * The promotion statistics store: one table of events, opened once per process.
 */
public final class StatisticsDatabase extends SQLiteOpenHelper {
    public static final Companion companion = new Companion();
    public static volatile StatisticsDatabase instance;

    public static final class Companion {
        public final StatisticsDatabase getInstance(Context context) {
            // The fast path reads the volatile field once without locking; the synchronized block
            // checks again so two racing first calls still create one helper, built on the
            // application context.
            StatisticsDatabase db = instance;
            if (db != null) {
                return db;
            }
            synchronized (this) {
                if (instance == null) {
                    instance = new StatisticsDatabase(context.getApplicationContext());
                }
                return instance;
            }
        }
    }

    public final StatisticsDao dao = new StatisticsDao();

    private StatisticsDatabase(Context context) {
        // The file is statistics.db at schema version 1; onUpgrade is empty, so raising the
        // version leaves the table as it is.
        super(context, "statistics.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS statistics_event (_id INTEGER PRIMARY KEY AUTOINCREMENT, entry_id TEXT NOT NULL, name TEXT, time INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final StatisticsDao statisticsDao() {
        return dao;
    }

    public final class StatisticsDao {
        public final List<StatisticsEntry> getAll() {
            List<StatisticsEntry> list = new ArrayList<>();
            // Ordering by the AUTOINCREMENT _id returns rows in insertion order;
            // try-with-resources closes the cursor even if building an entry throws.
            try (Cursor cursor = getReadableDatabase().query("statistics_event", new String[]{"entry_id", "name", "time"}, null, null, null, null, "_id")) {
                while (cursor.moveToNext()) {
                    // Indexes 0, 1 and 2 follow the projection order entry_id, name, time; name
                    // can come back null since its column allows it.
                    list.add(new StatisticsEntry(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
                }
            }
            return list;
        }

        public final void insert(StatisticsEvent event) {
            ContentValues values = new ContentValues();
            values.put("entry_id", event.entryId);
            values.put("name", event.name);
            values.put("time", event.time);
            // SQLiteDatabase.insert returns -1 rather than throwing when a row breaks a
            // constraint, such as a null entry_id.
            getWritableDatabase().insert("statistics_event", null, values);
        }
    }
}
