package com.fenvaro.fcm;

/**
 * Where the application keeps its push message handler.
 */
public final class FcmHolder {
    public static FcmHandler handler;

    private FcmHolder() {
    }
}
