/*
 * Shared single Runnable instance whose run only reads ForecastTags.TAG and returns.
 */
package app.forecast;

public final class EmptyTask implements Runnable {
    public static final EmptyTask INSTANCE = new EmptyTask();

    @Override
    public final void run() {
        String tag = ForecastTags.TAG;
    }
}
