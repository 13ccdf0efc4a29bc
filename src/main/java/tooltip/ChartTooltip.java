package tooltip;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cn.thonor.ctshttqyg.R;

/**
 * A card shown over a chart entry, with a value text and an optional icon taken from its layout.
 * Alignment codes: horizontal 7 ends at the entry's left edge, 6 starts there, 4 centres, 8 ends at
 * the right edge, 9 starts there; vertical 1 above, 3 top, 4 centre, 5 bottom, 2 below.
 * A size of -1 takes the entry rectangle's size.
 */
public class ChartTooltip extends CardView {
    public int verticalAlignment = 4;
    public int horizontalAlignment = 4;
    public int tooltipWidth = -1;
    public int tooltipHeight = -1;
    public TextView valueView;
    public ImageView iconView;
    private ObjectAnimator enterAnimation;
    private ObjectAnimator exitAnimation;

    public ChartTooltip(Context context, int layoutId) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        valueView = findViewById(R.id.value);
    }

    public ChartTooltip(Context context, int layoutId, int valueId, int iconId) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        valueView = findViewById(valueId);
        iconView = findViewById(iconId);
    }

    public ObjectAnimator setEnterAnimation(PropertyValuesHolder... values) {
        enterAnimation = ObjectAnimator.ofPropertyValuesHolder(this, values);
        return enterAnimation;
    }

    public ObjectAnimator setExitAnimation(PropertyValuesHolder... values) {
        exitAnimation = ObjectAnimator.ofPropertyValuesHolder(this, values);
        return exitAnimation;
    }

    public void playEnter() {
        if (enterAnimation != null) {
            enterAnimation.start();
        }
    }

    public void playExit() {
        if (exitAnimation != null) {
            exitAnimation.start();
        }
    }

    /** Places the tooltip at the entry and shows the value with one decimal dropped when whole. */
    public void prepare(Rect entry, float value) {
        place(entry);
        String text = value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
        if (valueView != null) {
            valueView.setText(text);
        }
    }

    /** Places the tooltip at the entry with the label as text; the icon, if any, turns by value degrees. */
    public void prepareWithLabel(Rect entry, String label, double value) {
        place(entry);
        if (valueView != null) {
            valueView.setText(label);
        }
        if (iconView != null) {
            iconView.setRotation((float) value);
        }
    }

    private void place(Rect entry) {
        int width = tooltipWidth != -1 ? tooltipWidth : entry.width();
        int height = tooltipHeight != -1 ? tooltipHeight : entry.height();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        switch (horizontalAlignment) {
            case 7: params.leftMargin = entry.left - width; break;
            case 6: params.leftMargin = entry.left; break;
            case 4: params.leftMargin = entry.centerX() - width / 2; break;
            case 8: params.leftMargin = entry.right - width; break;
            case 9: params.leftMargin = entry.right; break;
            default: break;
        }
        switch (verticalAlignment) {
            case 1: params.topMargin = entry.top - height; break;
            case 3: params.topMargin = entry.top; break;
            case 4: params.topMargin = entry.centerY() - height / 2; break;
            case 5: params.topMargin = entry.bottom - height; break;
            case 2: params.topMargin = entry.bottom; break;
            default: break;
        }
        setLayoutParams(params);
    }
}
