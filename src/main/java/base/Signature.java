package base;

/**
 * The signature part of a PackManifest; no caller reads a field of it yet.
 */
public final class Signature {
}
