/*
 * Holds one star's position and size; the radius is half the height and the spacing a fifth of it,
 * so a height of 20 gives radius 10 and spacing 2.
 */
package app.moonphase.stars;

public final class StarParams {
    public float x;
    public int y;
    public int width;
    public int height;
    public float radius;
    public float spacing;

    public StarParams(int x, int y, int width, int height) {
        this.x = (float) x;
        this.y = y;
        this.width = width;
        this.height = height;
        float f = this.radius = height / 2.0f;
        int quarter = height / 4;
        this.spacing = f / 5.0f;
    }
}
