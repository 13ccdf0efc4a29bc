package base;

/**
 * The date part of a PackManifest; no caller reads a field of it yet.
 */
public final class DateInfo {
}
