// Stand-in for the ad network SDK's video options (the SDK is not served): whether video ads start
// muted, set on its builder.
package h8;

public final class r {
    public final boolean a;

    public r(a_2 builder) {
        this.a = builder.a;
    }

    /** The builder of video options. */
    public static final class a_2 {
        public boolean a = true;

        public a_2() {
        }
    }
}
