package com.fenvaro.promotion.statistics.api;

/**
 * The promotion statistics server's Retrofit interface. No caller in the app names a call of it
 * yet, so it declares none.
 */
public interface ApiService {
}
