package com.bumptech.glide.manager;

import android.content.Context;
import android.util.Pair;

import statistics.StatisticsReporter;

/**
 * Reports a named usage event with its value and parameter to statistics.
 */
public final class f_2 {
    private f_2() {
    }

    public static void j(Context context, String event, Pair<String, String> valueAndParam) {
        StatisticsReporter.reportEvent(context, event, valueAndParam.first, valueAndParam.second);
    }
}
