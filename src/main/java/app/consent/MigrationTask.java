/*
 * Runs one database step for an event store. It executes a first SQL statement, reports each row
 * of a second query as an event dropped for MAX_RETRIES_REACHED, and then deletes every event with
 * 16 or more attempts. The owner and both SQL strings are fixed at construction, and the database
 * arrives through apply. Each statement and the cursor are closed in finally blocks, and the
 * result is always null.
 */
package app.consent;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.events.HourlyChartUiUpdater;

import app.metrics.LogEventDropped;

import com.google.android.datatransport.Encoding;

public final class MigrationTask implements HourlyChartUiUpdater.Operation {
    public final Object owner;

    public final Object createSql;

    public final Object querySql;

    @Override
    public final Object apply(Object value) {
        HourlyChartUiUpdater localOwner = (HourlyChartUiUpdater) this.owner;
        String statementSql = (String) this.createSql;
        String selectSql = (String) this.querySql;
        SQLiteDatabase database = (SQLiteDatabase) value;
        Encoding localLog;
        Cursor cursor;
        localLog = HourlyChartUiUpdater.ENCODING;
        localOwner.getClass();
        // The first statement runs before the query, so the query sees its effect.
        SQLiteStatement statement = database.compileStatement(statementSql);
        try {
            statement.execute();
        } finally {
            statement.close();
        }
        cursor = database.rawQuery(selectSql, null);
        try {
            // The query must return an int id in column 0 and a name in column 1.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String name = cursor.getString(1);
                localOwner.recordDroppedEvent(id, LogEventDropped.Reason.MAX_RETRIES_REACHED, name);
            }
        } finally {
            cursor.close();
        }
        // Deletion follows the reporting loop, so rows are reported before they are removed.
        String deleteSql = "DELETE FROM events WHERE num_attempts >= 16";
        SQLiteStatement deleteStatement = database.compileStatement(deleteSql);
        try {
            deleteStatement.execute();
        } finally {
            deleteStatement.close();
        }
        return null;
    }

    /**
     * sql1 is the statement that gets executed and sql2 is the query.
     */
    public MigrationTask(Object owner, Object sql1, Object sql2) {
        this.owner = owner;
        this.createSql = sql1;
        this.querySql = sql2;
    }
}
