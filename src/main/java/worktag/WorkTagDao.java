/*
 * Room data access for work tags, built on a database plus a shared insert adapter and a shared
 * delete statement. Inserts and deletes each run in their own transaction, which is committed only
 * if the statement succeeds. getTags queries distinct tags for one work spec id. addTags inserts
 * each tag of a set as a separate row for the given id.
 */
package worktag;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class WorkTagDao implements WorkTagStore {
   public final RoomDatabase database;
   public final WorkTagInserter insertionAdapter;
   public final WorkTagDeleter deleteStatement;

   public WorkTagDao(RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new WorkTagInserter(database);
      this.deleteStatement = new WorkTagDeleter(database);
   }

   public final void insert(WorkTag workTag) {
      // Room throws here if called from inside a suspending transaction on this thread.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();
      try {
         this.insertionAdapter.insert(workTag);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }
   }

   @Override
   public final void deleteByWorkSpecId(String workSpecId) {
      this.database.assertNotSuspendingTransaction();
      // The shared statement is reused across calls. It is released in the finally block so the
      // next acquire can take it, even if execution throws.
      SupportSQLiteStatement statement = this.deleteStatement.acquire();
      statement.bindString(1, workSpecId);
      this.database.beginTransaction();
      try {
         statement.executeUpdateDelete();
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
         this.deleteStatement.release(statement);
      }
   }

   @Override
   public final List<String> getTags(String workSpecId) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
      // A null id is bound as SQL NULL. Since "work_spec_id=?" with NULL matches no rows, the
      // result is an empty list.
      if (workSpecId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, workSpecId);
      }

      this.database.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.database, query, false);
      ArrayList<String> list;
      try {
         list = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            // Column 0 is the tag. A NULL tag becomes a null list entry.
            list.add(cursor.isNull(0) ? null : cursor.getString(0));
         }
      } finally {
         // The cursor is closed and the query released even if reading fails, so the pooled query
         // can be reused.
         cursor.close();
         query.release();
      }

      return list;
   }

   @Override
   public final void addTags(String id, Set<String> tags) {
      Intrinsics.checkNotNullParameter(tags, "tags");
      Iterator<String> iterator = tags.iterator();

      while(iterator.hasNext()) {
         String tag = iterator.next();
         this.insert(new WorkTag(tag, id));
      }

   }
}
