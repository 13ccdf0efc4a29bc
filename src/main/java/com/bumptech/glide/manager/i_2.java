package com.bumptech.glide.manager;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.common.AppPreferences;
import ui.refresh.RefreshContainer;

/**
 * Listener told when a refresh layout is pulled up to load more. It also hands out the date
 * formats the weather screens share: each call returns a new format, so callers may set its time
 * zone freely.
 */
public interface i_2 {

    void o(RefreshContainer container);

    /**
     * Clock time, "HH:mm" or "h:mm a" by the 24-hour setting.
     */
    static SimpleDateFormat z() {
        return new SimpleDateFormat(AppPreferences.is24HourFormat() ? "HH:mm" : "h:mm a", Locale.getDefault());
    }

    /**
     * Month and day, as "MM/dd".
     */
    static SimpleDateFormat u() {
        return new SimpleDateFormat("MM/dd", Locale.getDefault());
    }

    /**
     * Short weekday name, as "EEE".
     */
    static SimpleDateFormat A() {
        return new SimpleDateFormat("EEE", Locale.getDefault());
    }

    /**
     * Today's date written in the date pattern (e.g. "yyyy/MM/dd" gives "2024/03/05"), to show a
     * date format setting as it looks.
     */
    static String s(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new java.util.Date());
    }
}
