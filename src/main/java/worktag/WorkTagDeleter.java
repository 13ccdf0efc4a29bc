/*
 * Shared delete statement that removes every worktag row for one work spec id, bound as parameter
 * 1.
 */
package worktag;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WorkTagDeleter extends SharedSQLiteStatement {
   public WorkTagDeleter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM worktag WHERE work_spec_id=?";
   }
}
