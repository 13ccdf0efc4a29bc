package app.weather.tasks;

import sqlite.CursorCallback;

/**
 * Holds a database callback that several runnables in this package run through execute().
 */
public final class CursorHolder implements CursorCallback {
    public Database.Callback callback;

    public CursorHolder() {
    }
}
