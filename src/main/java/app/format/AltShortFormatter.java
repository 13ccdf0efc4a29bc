/*
 * Supplies a BaseFormatter variant whose short, medium and long forms each pass the context and
 * type index to formatResource with their own fixed constant.
 */
package app.format;

import android.content.Context;

public final class AltShortFormatter extends BaseFormatter {

    /**
     * Simple class name, handed back by getTag.
     */
    public final String tag = AltShortFormatter.class.getSimpleName();

    @Override
    public final String formatShort(Context context, int typeIndex) {
        return formatResource(context, typeIndex, 5322);
    }

    @Override
    public final String formatLong(Context context, int typeIndex) {
        return formatResource(context, typeIndex, 5323);
    }

    @Override
    public final String formatMedium(Context context, int typeIndex) {
        return formatResource(context, typeIndex, 5321);
    }

    @Override
    public final String getTag() {
        return tag;
    }

}
