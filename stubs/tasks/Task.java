// Stand-in for the Play services task type (Play services tasks are not served): the outcome of
// an asynchronous job, handed to completion listeners once it has ended.
package tasks;

public class Task {
}
