/*
 * Draws a white starfield that drifts sideways and wraps around the view edges. The first draw
 * with a usable size seeds 360 random stars into the shared stars list. Every later draw moves
 * each star by its own spacing plus expandSpeed and paints it as a circle. Stars whose width field
 * is 1 take their alpha from twinklePhase, and the rest stay opaque.
 */
package com.fenvaro.jpweatherinfo.moon_phase.stars;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.moonphase.stars.StarParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class StarsTwinkledView extends View {
    public Paint paint;
    public ValueAnimator animator;
    public float twinklePhase = 1.0f;
    public Random random;
    public long startTime = 0L;
    /**
     * Added to each star's own spacing on every frame. It is set through setExpandSpeed and read
     * on the next draw.
     */
    public float expandSpeed;
    public ArrayList stars = null;

    public StarsTwinkledView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint();
        this.animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.random = new Random();

        this.setWillNotDraw(false);
        // -1 is 0xFFFFFFFF, opaque white; onDraw sets the alpha for each star on top of it.
        this.paint.setColor(-1);
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancel then end stops the animator once the view leaves its window.
        if (this.animator != null) {
            this.animator.cancel();
            this.animator.end();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (stars == null) {
            if (stars == null) {
                int width = getWidth();
                int height = getHeight();
                // Stars are seeded only once the view is wider and taller than 10 px. An earlier
                // draw leaves stars null, and the method returns below.
                if (width > 10 && height > 10) {
                    stars = new ArrayList();
                    Random random = new Random();
                    int starX = 0;
                    int count;
                    int starValue;
                    // Seeds 320 stars with third argument 0 and a random value of 0 to 4, then 40
                    // with third argument 1 and a value of 2 to 4 (nextInt(3) plus 2).
                    for (count = 0; count < 320; ++count) {
                        starX = random.nextInt(width);
                        int starY = random.nextInt(height);
                        starValue = random.nextInt(5);
                        stars.add(new StarParams(starX, starY, 0, starValue));
                    }

                    count = 0;

                    while (count < 40) {
                        starX = random.nextInt(width);
                        starValue = random.nextInt(height);
                        int size = random.nextInt(3);
                        stars.add(new StarParams(starX, starValue, 1, size + 2));
                        ++count;
                    }

                }
            }
        }
        if (stars == null) return;


        ArrayList starList = this.stars;
        Iterator iterator = starList.iterator();

        int value;
        while (iterator.hasNext()) {
            StarParams star = (StarParams) iterator.next();

            this.paint.setStrokeWidth((float) star.height);
            // A star past the left edge re-enters just right of it, at width plus 0 to 19 px. This
            // check runs before the move, so the star still moves this frame.
            if (star.x < 0.0F) {
                value = this.getWidth();
                star.x = (float) ((value + this.random.nextInt(20)));
            }

            star.x -= star.spacing + this.expandSpeed;
            // With a negative net speed a star drifts right. Once it passes width+10 it restarts
            // at -10 to 14 px.
            if (star.x > (float) (this.getWidth() + 10)) {
                star.x = (float) (this.random.nextInt(25) - 10);
            }

            if (star.width == 1) {
                // Alpha follows a half sine of twinklePhase. For example, 0.5 gives sin(pi/2)*255
                // = 255, while 0 or 1 give 0.
                value = (int) (Math.sin(this.twinklePhase * Math.PI) * 255.0D);
                this.paint.setAlpha(value);

                canvas.drawCircle(star.x, star.y, star.radius, this.paint);
            } else {
                this.paint.setAlpha(255);

                canvas.drawCircle(star.x, star.y, star.radius, this.paint);
            }
        }


    }

    public void setExpandSpeed(float expandSpeed) {
        this.expandSpeed = expandSpeed;
    }

}
