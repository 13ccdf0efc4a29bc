package app.modules;

import app.report.ReportModule;

/**
 * The app-wide modules the information screens load their content through.
 */
public final class ModuleRegistry {
    /** The JMA weather report. */
    public static final ReportModule report = new ReportModule();

    private ModuleRegistry() {
    }
}
