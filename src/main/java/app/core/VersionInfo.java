/*
 * Version name and code start null, while status starts at 1.
 */
package app.core;

public final class VersionInfo {
    public String name;
    public Integer versionCode;
    public int status = 1;
}
