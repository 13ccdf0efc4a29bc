package androidx.recyclerview.widget;

/**
 * Shared arithmetic: a start value moved by a fraction of the way from one point to another.
 */
public final class d_2 {
    private d_2() {
    }

    /**
     * start plus fraction of the distance from from to to.
     */
    public static float a(float to, float from, float fraction, float start) {
        return (to - from) * fraction + start;
    }
}
