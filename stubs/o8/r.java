// Stand-in for the ad network SDK's client singletons (the SDK is not served): d.c reads a flag
// of the flag registry by its key.
package o8;

public final class r {
    public static final r d = new r();

    public final Flags c = new Flags();

    private r() {
    }

    public static final class Flags {
        public Object a(String key) {
            return v9.ej_2.read(key);
        }
    }
}
