// Stand-in for Play Core's the settings a Session is made with (Play Core is not served): the app names the type
// only to hand it on, so it carries nothing.
package app.core;

public final class SessionSettings {
}
