package suninfo;

/**
 * A point of the sun's day curve: its hour (0..24) and its pixel position, which the path view
 * fills in when it lays the curve out.
 */
public class SunPoint {
    public final float hour;
    public float x;
    public float y;

    public SunPoint(float hour) {
        this.hour = hour;
    }
}
