// Stand-in for the Play services task completion source (Play services tasks are not served):
// the producer side of a Task.
package tasks;

public class TaskSource {
    public final Task task = new Task();
}
