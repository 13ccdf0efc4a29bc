/*
 * Serves two roles through one Object field: the no-argument constructor stores a Retrofit-built
 * AirService, and the other stores an AdManager. fetchAirMap casts the field to AirService and
 * loadBannerAd casts it to AdManager. Each method therefore works only on an instance from the
 * matching constructor, and a mismatch throws ClassCastException.
 */
package app.air;

import com.fenvaro.air.service.AirService;

import java.util.HashMap;

import aqimodel.AqiData;

import retrofit2.Call;

import weather.network.WeatherApiClient;

import ads.AdLoadResult;
import ads.AdSource;

import admanager.AdManager;

public final class AirRepository implements AdSource {
  public final Object airService;

  public AirRepository() {
    // Checks again under WeatherApiClient.lock so that two threads racing here do not both build
    // the client before retrofit.create is called.
    if (WeatherApiClient.retrofit == null) {
      synchronized (WeatherApiClient.lock) {
        if (WeatherApiClient.retrofit == null) {
          // creating the client publishes WeatherApiClient.retrofit
          new WeatherApiClient();
        }
      }
    }
    this.airService = (AirService) WeatherApiClient.retrofit.create(AirService.class);
  }

  public AirRepository(AdManager adManager) {
    this.airService = adManager;
  }

  public final Call<AqiData> fetchAirMap(String str) {
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("token", "YOUR_AIR_API_TOKEN");
    hashMap.put("latlng", str);
    return ((AirService) this.airService).requestAirMap(hashMap);
  }

  @Override // ads.AdSource: the repository holds no loaded ad of its own.
  public final void clear() {
  }

  @Override // ads.AdSource
  public final AdLoadResult loadBannerAd() {
    AdManager adManager = (AdManager) this.airService;
    return adManager.createRequest(adManager.adContext, null, "BANNER", null, null).load();
  }
}
