// Stand-in for the spinner style of the SmartRefreshLayout library (1.x is not served): how a
// refresh header or footer moves while the content is dragged.
package style;

public final class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle(0, true, false);
    public static final SpinnerStyle FixedBehind = new SpinnerStyle(1, false, false);
    public static final SpinnerStyle FixedFront = new SpinnerStyle(2, true, true);
    public static final SpinnerStyle MatchLayout = new SpinnerStyle(3, true, true);
    public static final SpinnerStyle Scale = new SpinnerStyle(4, true, false);

    public final int ordinal;
    public final boolean front;
    public final boolean scale;

    private SpinnerStyle(int ordinal, boolean front, boolean scale) {
        this.ordinal = ordinal;
        this.front = front;
        this.scale = scale;
    }
}
