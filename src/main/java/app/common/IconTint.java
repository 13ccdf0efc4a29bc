package app.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Tints icons drawn on charts.
 */
public final class IconTint {
    private IconTint() {
    }

    /**
     * The drawable drawn in one colour into a bitmap of its own size; the drawable's other users
     * keep their colour. Null stays null.
     */
    public static Bitmap tint(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Drawable.ConstantState state = drawable.getConstantState();
        Drawable copy = state != null ? state.newDrawable().mutate() : drawable.mutate();
        copy.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        copy.setBounds(0, 0, width, height);
        copy.draw(new Canvas(bitmap));
        return bitmap;
    }
}
