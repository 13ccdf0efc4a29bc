// Stand-in for the ad network SDK's banner ad size (the SDK is not served): a width and a height
// in density-independent pixels, with the standard banner sizes.
package h8;

public final class f_2 {
    public static final f_2 BANNER = new f_2(320, 50);
    public static final f_2 LARGE_BANNER = new f_2(320, 100);
    public static final f_2 MEDIUM_RECTANGLE = new f_2(300, 250);
    public static final f_2 FULL_BANNER = new f_2(468, 60);
    public static final f_2 LEADERBOARD = new f_2(728, 90);

    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
