/*
 * Supplies a BaseFormatter variant whose short, medium and long forms each pass the context and
 * type index to formatResource with their own fixed constant.
 */
package app.format;

import android.content.Context;

public final class ShortFormatter extends BaseFormatter {
    /**
     * Simple class name, handed back by getTag.
     */
    public final String tag = ShortFormatter.class.getSimpleName();

    @Override
    public final String formatShort(Context context, int typeIndex) {
        return formatResource(context, typeIndex, 5319);
    }

    @Override
    public final String formatLong(Context context, int typeIndex) {
        return formatResource(context, typeIndex, 5320);
    }

    @Override
    public final String formatMedium(Context context, int typeIndex) {
        return formatResource(context, typeIndex, 5318);
    }

    @Override
    public final String getTag() {
        return tag;
    }

}
