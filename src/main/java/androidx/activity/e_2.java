package androidx.activity;

import java.util.ArrayList;

import model.DataPoint;

import weather.parser.OpenWeatherParser;

/**
 * Shared small helpers: a string builder started with a text, and a data point added to a list.
 */
public final class e_2 {
    private e_2() {
    }

    public static StringBuilder b(String start) {
        return new StringBuilder(start);
    }

    /**
     * Adds the value as the data point of the given key.
     */
    public static void c(double value, int key, ArrayList<DataPoint> points) {
        points.add(OpenWeatherParser.createItem(key, value));
    }
}
