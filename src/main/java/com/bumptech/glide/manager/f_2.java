package com.bumptech.glide.manager;

import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.io.IOException;

import dalvik.system.DexFile;

import statistics.StatisticsReporter;

/**
 * Reports a named usage event with its value and parameter to statistics; as an object, it tells
 * whether a dex file is already optimized.
 */
public final class f_2 {
    public f_2() {
    }

    /** Whether the dex file needs no more optimizing before it is loaded. */
    public boolean isDexOptimized(Object pathList, File dexFile, File optimizedDirectory) {
        try {
            return !DexFile.isDexOptNeeded(dexFile.getPath());
        } catch (IOException e) {
            return false;
        }
    }

    public static void j(Context context, String event, Pair<String, String> valueAndParam) {
        StatisticsReporter.reportEvent(context, event, valueAndParam.first, valueAndParam.second);
    }
}
