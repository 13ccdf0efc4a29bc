package app.ads3;

import reward.RewardAdData;

/**
 * Request listener whose success value is a RewardAdData.
 */
public interface WeatherDataListener extends AdsRequestListener<RewardAdData> {
}
