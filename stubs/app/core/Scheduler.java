// Stand-in for Play Core's the executor that asset pack work is run on (Play Core is not served): the app names the type
// only to hand it on, so it carries nothing.
package app.core;

public final class Scheduler {
}
