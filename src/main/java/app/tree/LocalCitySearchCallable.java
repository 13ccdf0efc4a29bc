/*
 * Filters the top-city list by a keyword, matching names case-insensitively and ignoring all
 * whitespace on both sides; SearchCityTask runs it on the shared executor alongside the remote
 * search.
 */
package app.tree;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LocalCitySearchCallable implements Callable<ArrayList<CityInfo>> {
        public LocalCitySearchCallable(String str) {
            this.keyword = str;
        }

        public final String keyword;

        @Override
        public ArrayList<CityInfo> call() {
            ArrayList<CityInfo> arrayList = new ArrayList<>();
            // Keywords shorter than two characters return an empty list. Length is measured before
            // whitespace is removed, so " a" still searches for "a".
            if (this.keyword.length() > 1) {
                ArrayList<CityInfo> c = CityManager.CitySearch.getTopCities();
                String lowerCase = this.keyword.replaceAll("\\s", "").toLowerCase();
                for (int i2 = 0; i2 < c.size(); i2++) {
                    CityInfo cityInfo = c.get(i2);
                    if (cityInfo.name.replaceAll("\\s", "").toLowerCase().contains(lowerCase)) {
                        arrayList.add(cityInfo);
                    }
                }
            }
            return arrayList;
        }
    }
