/*
 * Sets fixed integer resource constants on the static label and AQI text fields of AirQualityData
 * when this class is first initialized; it also declares two empty nested types.
 */
package app.tree;

import model.AirQualityData;

public final class ResourceIds {

                public static int mode = 2;

                static {
                    // These assignments run once, on the first active use of ResourceIds, such as
                    // a read of mode; until then the AirQualityData fields keep whatever values
                    // they already had.
                    AirQualityData.firstLabelTextRes = 2131820676;
                    AirQualityData.secondLabelTextRes = 2131820572;
                    AirQualityData.thirdLabelTextRes = 2131820574;
                    AirQualityData.fourthLabelTextRes = 2131820586;
                    AirQualityData.fifthLabelTextRes = 2131820591;
                    AirQualityData.sixthLabelTextRes = 2131820621;
                    AirQualityData.seventhLabelTextRes = 2131820623;
                    AirQualityData.eighthLabelTextRes = 2131820549;
                    AirQualityData.aqiGoodTextRes = 2131820847;
                    AirQualityData.aqiModerateTextRes = 2131820849;
                    AirQualityData.aqiSensitiveUnhealthyTextRes = 2131820851;
                    AirQualityData.aqiUnhealthyTextRes = 2131820850;
                    AirQualityData.aqiVeryUnhealthyTextRes = 2131820852;
                    AirQualityData.aqiHazardousTextRes = 2131820848;
                }

                public interface Styles {
                }

                public static class Attrs {
                }
            }
