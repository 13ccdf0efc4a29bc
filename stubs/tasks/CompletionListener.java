// Stand-in for the Play services task completion listener (Play services tasks are not served).
package tasks;

public interface CompletionListener {
    void onComplete(Task task);
}
