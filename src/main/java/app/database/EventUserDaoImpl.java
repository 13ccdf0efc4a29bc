/*
 * Implements the user and event DAO on a Room database with hand-written SQL. Reads run a pooled
 * RoomSQLiteQuery through DBUtil and map cursor rows by column index, then close the cursor and
 * release the query in finally. Writes go through four adapter objects created once in the
 * constructor, each holding one SQL statement. Every write runs in its own transaction, which
 * commits only after setTransactionSuccessful. Each public method first asserts that the calling
 * thread is not inside a suspending transaction.
 */
package app.database;

import android.database.Cursor;

import androidx.room.AmbiguousColumnResolver;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.Event;
import model.User;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventUserDaoImpl implements EventUserDao {

    public final RoomDatabase database;

    /**
     * The adapters share this database and are reused across calls, so each write reuses the same
     * adapter rather than building its SQL again.
     */
    public final UserInsertAdapter userInserter;

    public final EventInsertAdapter eventInserter;

    public final EventDeleteAdapter eventDeleter;

    public final UserUpdateAdapter userUpdater;


    public EventUserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.userInserter = new UserInsertAdapter(database);
        this.eventInserter = new EventInsertAdapter(database);
        this.eventDeleter = new EventDeleteAdapter(database);
        this.userUpdater = new UserUpdateAdapter(database);
    }


    @Override
    public List<User> loadUsers() {
        final String sql = "SELECT * FROM user";
        // The query has zero bound arguments, and release in the finally block returns the pooled
        // query object to Room.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            // Column indices are looked up by name once, before the loop, and a missing column
            // throws instead of reading the wrong slot.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            final int uploadTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upload_time");
            // The list is sized to the row count, so an empty table yields an empty list, never
            // null.
            final List<User> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String id;
                // A NULL _id is kept as a null id instead of being read as a string.
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = cursor.getString(idIndex);
                }
                final long uploadTime;
                uploadTime = cursor.getLong(uploadTimeIndex);
                final User item = new User(id, uploadTime);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public long insertUser(User user) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The row id reported by the insert is returned. If the insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back.
            final long __result = userInserter.insertAndReturnId(user);
            this.database.setTransactionSuccessful();
            return __result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateUploadTime(String id, long uploadTime) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is acquired before binding and released in finally, so it returns
        // to the adapter even if the update throws.
        final SupportSQLiteStatement statement = userUpdater.acquire();
        int _argIndex = 1;
        // Index 1 is the upload_time placeholder and index 2 is the _id placeholder, matching the
        // order in UserUpdateAdapter's SQL.
        statement.bindLong(_argIndex, uploadTime);
        _argIndex = 2;
        if (id == null) {
            // A null id binds NULL, and because SQL's `= NULL` is never true, no row is updated in
            // that case.
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, id);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            userUpdater.release(statement);
        }
    }

    @Override
    public Map<String, List<Event>> loadEventsByUser() {
        // The query self-joins event on event_id and keeps at most 50 joined rows. The child's
        // event_name becomes the grouping key, and the parent's columns build each Event.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT child.event_name, parent.* FROM event AS child JOIN event AS parent ON child.event_id == parent.event_id LIMIT 50",
                0);
        this.database.assertNotSuspendingTransaction();

        final Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            // Both sides of the join expose event_name, so the column indices are resolved per mapping
            String[] keyColumns = {"event_name"};
            String[] eventColumns = {"event_name", "event_id", "user_id"};
            // columnIndices[0] holds the key column's index. columnIndices[1] holds the indices of
            // event_name, event_id and user_id in that order, which keeps the two event_name
            // occurrences apart.
            int[][] columnIndices = AmbiguousColumnResolver.resolve(cursor.getColumnNames(),
                    new String[][]{keyColumns, eventColumns});
            // LinkedHashMap keeps keys in the order they are first seen, and a null event_name is
            // a valid key as well.
            final Map<String, List<Event>> result = new LinkedHashMap<>();
            while (cursor.moveToNext()) {

                String key = cursor.isNull(columnIndices[0][0])
                        ? null
                        : cursor.getString(columnIndices[0][0]);

                List<Event> events;
                // Example: rows whose child event_name is "open", "open", "close" give two keys,
                // with two events under "open" and one under "close".
                if (result.containsKey(key)) {
                    events = result.get(key);
                } else {

                    events = new ArrayList<>();
                    result.put(key, events);
                }

                // If a row's three event columns are all NULL, its key is still registered but no
                // event is added.
                if (cursor.isNull(columnIndices[1][0]) && cursor.isNull(columnIndices[1][1])
                        && cursor.isNull(columnIndices[1][2])) {
                    continue;
                }
                String eventName = cursor.isNull(columnIndices[1][0]) ? null : cursor.getString(columnIndices[1][0]);
                // event_id is read without a null check; only a row with all three columns NULL is
                // skipped above.
                long eventId = cursor.getLong(columnIndices[1][1]);
                String userId = cursor.isNull(columnIndices[1][2]) ? null : cursor.getString(columnIndices[1][2]);
                events.add(new Event(eventId, eventName, userId));

            }

            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public long insertEvent(Event event) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The id from insertAndReturnId is returned. A conflict under OR ABORT throws, and the
            // transaction then rolls back without committing.
            final long __result = eventInserter.insertAndReturnId(event);
            this.database.setTransactionSuccessful();
            return __result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteEvents(Collection<Event> events) {
        this.database.assertNotSuspendingTransaction();
        // All deletes run in one transaction, so either every event in the collection is removed
        // or, if one delete throws, none is committed. An empty collection commits a transaction
        // that changes nothing.
        this.database.beginTransaction();
        try {
            final EventDeleteAdapter deleter = this.eventDeleter;
            // One statement is rebound and executed for each event. The inner finally returns it
            // to the adapter before the transaction ends.
            final SupportSQLiteStatement statement = deleter.acquire();
            try {
                Iterator<Event> iterator = events.iterator();
                while (iterator.hasNext()) {
                    deleter.bind(statement, iterator.next());
                    statement.executeUpdateDelete();
                }
            } finally {
                deleter.release(statement);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }


    /**
     * OR REPLACE means a row that conflicts on a constraint is replaced instead of the insert
     * failing.
     */
    public static final class UserInsertAdapter extends EntityInsertionAdapter {

        public UserInsertAdapter(final RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `user` (`_id`,`upload_time`) VALUES (?,?)";
        }

        @Override
        public final void bind(final SupportSQLiteStatement statement,
                               final Object value) {
            final User entity = (User) value;
            // Placeholder 1 is _id and placeholder 2 is upload_time, matching the column list in
            // createQuery.
            if (entity.id == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, entity.id);
            }
            statement.bindLong(2, entity.uploadTime);
        }
    }

    public static final class EventInsertAdapter extends EntityInsertionAdapter {

        public EventInsertAdapter(final RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // nullif(?, 0) stores NULL when eventId is 0, so an Event with id 0 never writes the
            // literal 0 into event_id.
            return "INSERT OR ABORT INTO `event` (`event_id`,`event_name`,`user_id`) VALUES (nullif(?, 0),?,?)";
        }

        @Override
        public final void bind(final SupportSQLiteStatement statement,
                               final Object value) {
            final Event entity = (Event) value;
            statement.bindLong(1, entity.eventId);
            if (entity.eventName == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, entity.eventName);
            }
            if (entity.userId == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, entity.userId);
            }
        }
    }

    /**
     * Deletes by event_id alone; the other Event fields are ignored when binding.
     */
    public static final class EventDeleteAdapter extends EntityDeletionOrUpdateAdapter {

        public EventDeleteAdapter(final RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM `event` WHERE `event_id` = ?";
        }

        @Override
        public final void bind(final SupportSQLiteStatement statement,
                               final Object value) {
            final Event entity = (Event) value;
            statement.bindLong(1, entity.eventId);
        }
    }

    /**
     * Supplies only the SQL, and callers bind both placeholders themselves, as updateUploadTime
     * does.
     */
    public static final class UserUpdateAdapter extends SharedSQLiteStatement {

        public UserUpdateAdapter(final RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "UPDATE user SET upload_time = ? WHERE _id = ?";
        }
    }

}
