package reload;

/**
 * Holds the reloader that a retried task calls to load its content again.
 */
public final class ReloadHolder {
    public Reloader reloader;

    public interface Reloader {
        void reload();
    }
}
