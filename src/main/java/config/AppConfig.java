/*
 * Read-only application settings: a display name and a debug switch.
 */
package config;

public interface AppConfig {
    String appName();

    boolean isDebug();
}
