package com.fenvaro.air.service;

import java.util.Map;

import aqimodel.AqiData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Air quality index requests: the stations inside a map region ("latlng" = lat1,lng1,lat2,lng2).
 */
public interface AirService {
    @GET("map/bounds/")
    Call<AqiData> requestAirMap(@QueryMap Map<String, String> query);
}
