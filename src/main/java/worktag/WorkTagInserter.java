/*
 * Room insertion adapter that writes a WorkTag's tag and work spec id as one worktag row. Thanks
 * to INSERT OR IGNORE, a row that breaks a uniqueness constraint is skipped instead of failing.
 */
package worktag;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WorkTagInserter extends EntityInsertionAdapter {
   public WorkTagInserter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement ssstmt, Object entity) {
      // Parameter order must follow the column list in createQuery: tag is 1 and work_spec_id is
      // 2. A null field is bound as SQL NULL.
      WorkTag value = (WorkTag)entity;
      String column = value.tag;
      if (column == null) {
         ssstmt.bindNull(1);
      } else {
         ssstmt.bindString(1, column);
      }

      column = value.workSpecId;
      if (column == null) {
         ssstmt.bindNull(2);
      } else {
         ssstmt.bindString(2, column);
      }

   }
}
