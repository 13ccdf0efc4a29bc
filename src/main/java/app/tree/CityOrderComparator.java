/*
 * Orders city entries with top entries first, then by ascending sortOrder within each group.
 */
package app.tree;

import java.util.Comparator;

public final class CityOrderComparator implements Comparator<CityEntry> {
        @Override
        public int compare(CityEntry o1, CityEntry o2) {
            // Example: a top entry with sortOrder 9 comes before a non-top entry with 1 (returns
            // -1), and two non-top entries with 3 and 7 give -4.
            return o1.cityData.isTop != o2.cityData.isTop ? o1.cityData.isTop ? -1 : 1 : o1.cityData.sortOrder - o2.cityData.sortOrder;
        }
    }
