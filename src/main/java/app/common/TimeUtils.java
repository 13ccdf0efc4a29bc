/*
 * Maps the time of day to a period code. currentTimePeriod uses the hour on the device clock, and
 * resolveDaySegment compares city-local times of day with that day's sunrise and sunset. Every
 * method reuses the one static calendar, clearing and refilling it on each call.
 */
package app.common;

import model.CityData;
import model.DailyForecast;

import java.util.Calendar;
import java.util.TimeZone;

public final class TimeUtils {
  public static Calendar calendar = Calendar.getInstance();

  /**
   * Keeps only the hour and minute in timeZone, on the cleared calendar's epoch date, giving a
   * time of day in millis; 06:30 in a UTC zone gives 23,400,000.
   */
  public static long truncateToHour(Calendar cal, long time, TimeZone timeZone) {
    cal.setTimeZone(timeZone);
    cal.setTimeInMillis(time);
    int hour = cal.get(11);
    int minute = cal.get(12);
    cal.clear();
    cal.set(11, hour);
    cal.set(12, minute);
    return cal.getTimeInMillis();
  }

  public static int currentTimePeriod() {
    calendar.clear();
    calendar.setTimeInMillis(System.currentTimeMillis());
    int hour = calendar.get(11);
    // Hours 5 and 6 give 1, hours 7 to 16 give 0, hours 17 and 18 give 2, and all others give 3;
    // at 18:30 the hour is 18, so the result is 2.
    if (hour >= 5 && hour < 7) {
      return 1;
    }
    if (hour >= 7 && hour < 17) {
      return 0;
    }
    return (hour < 17 || hour >= 19) ? 3 : 2;
  }

  public static int resolveDaySegment(CityData city, DailyForecast dailyForecast) {
    try {
      if (dailyForecast == null) {
        // Without a forecast, a time zone, or non-zero sunrise and sunset, it falls back to the
        // device-clock period; any exception gives 0.
        return currentTimePeriod();
      }
      TimeZone timeZone = city.timeZone;
      if (timeZone == null) {
        return currentTimePeriod();
      }
      long sunriseTime = dailyForecast.sunrise;
      if (sunriseTime != 0 && dailyForecast.sunset != 0) {
        long sunrise = truncateToHour(calendar, sunriseTime, timeZone);
        long sunset = truncateToHour(calendar, dailyForecast.sunset, timeZone);
        long now = truncateToHour(calendar, System.currentTimeMillis(), timeZone);
        long divisor = sunrise - 3600000;
        long remainder = now % (divisor == 0 ? 1L : divisor);
        if (remainder >= 0 && now <= (sunrise + 7200000)) {
          if (System.currentTimeMillis() < dailyForecast.sunrise) {
            return 3;
          }
          return 0;
        }
        if (now > 7200000 + sunrise && now < sunset - 1.8E06) {
          return 0;
        }
        double sunriseValue = sunrise;
        double nowValue = now;
        double sunsetValue = sunset;
        if (nowValue >= sunsetValue) {
          return 3;
        }
        if (nowValue <= sunsetValue + 1.8E06 && remainder >= 0) {
          return 0;
        }
        if (nowValue >= sunriseValue) {
          return 0;
        }
        return 3;
      }
      return currentTimePeriod();
    } catch (Exception e) {
      e.printStackTrace();
      return 0;
    }
  }
}
