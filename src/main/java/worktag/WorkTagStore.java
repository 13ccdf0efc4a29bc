package worktag;

import java.util.List;
import java.util.Set;

/**
 * The tags of work items, by work item id.
 */
public interface WorkTagStore {
   void deleteByWorkSpecId(String workSpecId);

   List<String> getTags(String workSpecId);

   void addTags(String workSpecId, Set<String> tags);
}
