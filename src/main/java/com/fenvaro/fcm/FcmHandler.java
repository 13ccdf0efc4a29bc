package com.fenvaro.fcm;

/**
 * The application's receiver of push messages; the application makes one on every start and
 * keeps it in FcmHolder.handler. The messaging service shows a message only once it exists.
 */
public final class FcmHandler {
}
