package app.weather.ui;

import app.air.ui.CityAqiAdapter;

/** City action callback of {@link CityAqiAdapter}, bound to its {@link AqiCitiesFragment}. */
public final class AqiCitiesCallback implements CityAqiAdapter.OnCityActionListener {
    public final AqiCitiesFragment fragment;

    public AqiCitiesCallback(AqiCitiesFragment fragment) {
        this.fragment = fragment;
    }
}
