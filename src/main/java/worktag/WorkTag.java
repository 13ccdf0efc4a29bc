package worktag;

/**
 * One row of the WorkTag table: a tag of a work item.
 */
public final class WorkTag {
   public final String tag;
   public final String workSpecId;

   public WorkTag(String tag, String workSpecId) {
      this.tag = tag;
      this.workSpecId = workSpecId;
   }
}
