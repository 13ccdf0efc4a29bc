/*
 * Holds forecast data for one selected city, identified by stateApp, and builds a timeline of
 * hourly entries with marker entries inserted at daily start and end times. load must run first:
 * it sets the city and caches the daily list, the hourly list, the timeline and the alerts. The
 * getters prefer data derived fresh from the current city and fall back to the cached lists only
 * when no city is set. getCity re-resolves the city whenever the cached one does not match
 * stateApp, and isValid combines that city with the first daily forecast.
 */
package app.apod;

import model.DailyForecast;
import model.HourlyWeather;
import model.WeatherAlert;

import java.util.ArrayList;
import java.util.List;

import app.common.TimeUtils;

import app.tree.CityEntry;
import app.tree.CityManager;

import forecast.ForecastLoader;

import data.holder.TimedEntry;

import app.util.CollectionUtils;

public final class SkyData {
    public List<DailyForecast> allMoonList;
    public List<HourlyWeather> allSunList;
    public CityEntry current;
    public List<TimedEntry> listTimes;
    public List<WeatherAlert> mListMoon;
    public int stateApp;

    /**
     * Refreshes lazily: when the cached alerts are null or empty and a city is set, they are
     * reloaded from that city; otherwise the cache, possibly null, is returned.
     */
    public final List<WeatherAlert> getAllMoon() {
        if (CollectionUtils.isEmpty(this.mListMoon)) {
            CityEntry cityEntry = this.current;
            if (cityEntry != null) {
                this.mListMoon = cityEntry.getAlerts();
            }
        }
        return this.mListMoon;
    }

    /**
     * Re-filters the current city's daily data on every call without caching it; allMoonList, set
     * by load, is used only when no city is set.
     */
    public final List<DailyForecast> getListMoon() {
        CityEntry cityEntry = this.current;
        if (cityEntry != null) {
            return ForecastLoader.filterDaily(cityEntry.getDailyData());
        }
        return this.allMoonList;
    }

    /**
     * Returns the first daily forecast, or null for an empty or missing list; the list is derived
     * twice, once for the check and once for the read.
     */
    public final DailyForecast getMoon() {
        if (CollectionUtils.isEmpty(getListMoon())) {
            return null;
        }
        List<DailyForecast> list = getListMoon();
        return list.get(0);
    }

    /**
     * Unlike getListMoon, the filtered hourly list is stored back into allSunList, so it is still
     * returned after the city is cleared.
     */
    public final List<HourlyWeather> getListSun() {
        CityEntry cityEntry = this.current;
        if (cityEntry != null) {
            this.allSunList = ForecastLoader.filterHourly(cityEntry.getHourlyData());
        }
        return this.allSunList;
    }

    public final HourlyWeather getSun() {
        if (CollectionUtils.isEmpty(getListSun())) {
            return null;
        }
        List<HourlyWeather> list = getListSun();
        return list.get(0);
    }

    /**
     * Reuses current only when its info.id matches stateApp; otherwise it looks the city up by
     * stateApp and caches the result, which may be null.
     */
    public final CityEntry getCity() {
        CityEntry cityEntry = this.current;
        if (cityEntry != null && cityEntry.info.id == this.stateApp) {
            return cityEntry;
        }
        CityEntry found = CityManager.getCity(this.stateApp);
        this.current = found;
        return found;
    }

    /**
     * Reports false only when resolveDaySegment returns 3 for the city and the first daily
     * forecast; any exception, such as a null city from getCity, is printed and leaves the result
     * true.
     */
    public final boolean isValid() {
        boolean valid = true;
        try {
            DailyForecast dayToday = getMoon();
            if (TimeUtils.resolveDaySegment(getCity().info, dayToday) == 3) {
                valid = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;
    }

    /**
     * For an unknown id it returns early after setting stateApp and a null current, leaving the
     * cached lists, listTimes and mListMoon as they were.
     */
    public final void load(int cityId) {
        this.stateApp = cityId;
        CityEntry city = CityManager.getCity(cityId);
        this.current = city;
        if (city == null) {
            return;
        }
        List<DailyForecast> daily = ForecastLoader.filterDaily(city.getDailyData());
        this.allMoonList = daily;
        List<HourlyWeather> hourly = ForecastLoader.filterHourly(this.current.getHourlyData());
        this.allSunList = hourly;
        List<TimedEntry> times;
        if (hourly != null && !hourly.isEmpty()) {
            // Each hourly forecast is wrapped in its own TimedEntry so markers can be interleaved
            // without changing the hourly list itself.
            ArrayList<TimedEntry> entries = new ArrayList<>();
            times = entries;
            for (int i = 0; i < hourly.size(); i++) {
                entries.add(new TimedEntry(hourly.get(i)));
            }
            try {
                boolean[] hasStart = new boolean[2];
                boolean[] hasEnd = new boolean[2];
                boolean[] hasAltStart = new boolean[2];
                boolean[] hasAltEnd = new boolean[2];
                long[] startTimes = new long[2];
                long[] endTimes = new long[2];
                long[] altStartTimes = new long[2];
                long[] altEndTimes = new long[2];
                // Event times come from at most the first two days; a zero time counts as absent,
                // and its has-flag stays false.
                int min = Math.min(daily.size(), 2);
                for (int i = 0; i < min; i++) {
                    DailyForecast dailyForecast = daily.get(i);
                    long startTime = dailyForecast.startTime;
                    if (startTime != 0) {
                        hasStart[i] = true;
                        startTimes[i] = startTime;
                    }
                    long endTime = dailyForecast.endTime;
                    if (endTime != 0) {
                        hasEnd[i] = true;
                        endTimes[i] = endTime;
                    }
                    long altStartTime = dailyForecast.altStartTime;
                    if (altStartTime != 0) {
                        hasAltStart[i] = true;
                        altStartTimes[i] = altStartTime;
                    }
                    long altEndTime = dailyForecast.altEndTime;
                    if (altEndTime != 0) {
                        hasAltEnd[i] = true;
                        altEndTimes[i] = altEndTime;
                    }
                }
                // Captured once so every trimming decision below uses the same instant.
                long currentTimeMillis = System.currentTimeMillis();
                // Inserts a marker entry between two entries whose times enclose a daily event time.
                int index = 0;
                while (index < entries.size()) {
                    long previousTime = entries.get(index).listener.time;
                    index++;
                    if (index < entries.size()) {
                        HourlyWeather hourlyWeather = entries.get(index).listener;
                        long time = hourlyWeather.time;
                        // The comparisons are strict, so an event time equal to an hourly time
                        // gets no marker; with hourly entries at 10:00 and 11:00 and a start at
                        // 10:30, a count 1 marker goes in before 11:00. Because the marker now
                        // sits at index, the next pass compares against it rather than against the
                        // earlier hourly entry.
                        if (time > startTimes[0] && (previousTime < startTimes[0] && hasStart[0])) {
                            TimedEntry entry = ForecastLoader.createEntry(startTimes[0], hourlyWeather);
                            DailyForecast dailyForecast = daily.get(0);
                            if (dailyForecast != null) {
                                entry.label = dailyForecast.title;
                            }
                            entry.id = hourlyWeather.cityId;
                            entry.count = 1;
                            entries.add(index, entry);
                        }
                        // Count 2 marks an end event and count 1 a start; a second insertion at
                        // the same index lands in front of the first.
                        if (time > endTimes[0] && (previousTime < endTimes[0] && hasEnd[0])) {
                            TimedEntry entry = ForecastLoader.createEntry(endTimes[0], hourlyWeather);
                            DailyForecast dailyForecast = daily.get(0);
                            if (dailyForecast != null) {
                                entry.label = dailyForecast.title;
                            }
                            entry.id = hourlyWeather.cityId;
                            entry.count = 2;
                            entries.add(index, entry);
                        }
                        // The second day's events are checked only when daily has at least two
                        // entries.
                        if (min >= 2) {
                            if (time > startTimes[1] && (previousTime < startTimes[1] && hasStart[1])) {
                                TimedEntry entry = ForecastLoader.createEntry(startTimes[1], hourlyWeather);
                                DailyForecast dailyForecast = daily.get(1);
                                if (dailyForecast != null) {
                                    entry.label = dailyForecast.title;
                                }
                                entry.id = hourlyWeather.cityId;
                                entry.count = 1;
                                entries.add(index, entry);
                            }
                            if (time > endTimes[1] && (previousTime < endTimes[1] && hasEnd[1])) {
                                TimedEntry entry = ForecastLoader.createEntry(endTimes[1], hourlyWeather);
                                DailyForecast dailyForecast = daily.get(1);
                                if (dailyForecast != null) {
                                    entry.label = dailyForecast.title;
                                }
                                entry.id = hourlyWeather.cityId;
                                entry.count = 2;
                                entries.add(index, entry);
                            }
                        }
                    }
                }
                // Starts the list at the first entry not in the past, or at the one before it when both lie within an hour of now.
                for (int i = 0; i < entries.size(); i++) {
                    long time = entries.get(i).listener.time;
                    if (time >= currentTimeMillis) {
                        if (i > 0) {
                            int previousIndex = i - 1;
                            HourlyWeather previous = entries.get(previousIndex).listener;
                            // Example: at 10:20 with entries at 10:00 and 11:00, 11:00 is 40
                            // minutes ahead and 10:00 is 20 minutes away, so the list starts at
                            // 10:00. If no entry is at or after now, times stays the full list.
                            if (time - currentTimeMillis < 3600000L
                                    && Math.abs(previous.time - currentTimeMillis) < 3600000L) {
                                // subList returns a view backed by entries, so later writes
                                // through times also change entries.
                                times = entries.subList(previousIndex, entries.size());
                                break;
                            }
                        }
                        times = entries.subList(i, entries.size());
                        break;
                    }
                }
            } catch (Exception e) {
                // Any failure while reading daily times or inserting markers falls back to the
                // untrimmed list of wrapped entries.
                times = entries;
            }
        } else {
            times = new ArrayList<>();
        }
        if (times != null && !times.isEmpty()) {
            for (int i = 0; i < times.size(); i++) {
                // Only the first end marker after position 0 is handled: its predecessor is
                // replaced by a new entry that createEntry builds from that predecessor's own time
                // and weather, and the loop then stops.
                if (times.get(i).count == 2 && i > 0) {
                    int previousIndex = i - 1;
                    HourlyWeather previous = times.get(previousIndex).listener;
                    int type = previous.type;
                    times.set(previousIndex, type == 2 ? ForecastLoader.createEntry(previous.time, previous) : (type == 4 ? ForecastLoader.createEntry(previous.time, previous) : ForecastLoader.createEntry(previous.time, previous)));
                    break;
                }
            }
        } else {
            times = new ArrayList<>();
        }
        this.listTimes = times;
        // Alerts are reloaded here every time, replacing whatever getAllMoon had cached.
        this.mListMoon = this.current.getAlerts();
    }

}
