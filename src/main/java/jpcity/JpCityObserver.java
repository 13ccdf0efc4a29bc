package jpcity;

import com.fenvaro.weather.base.ui.jp_cities.JpCityListSelectView;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Receives the loaded Japanese city tree on the main thread, stores it in the picker and shows
 * the picker's top level.
 */
public final class JpCityObserver implements Consumer<List<JpCityListSelectView.Area>> {
    public final JpCityListSelectView view;

    public JpCityObserver(JpCityListSelectView view) {
        this.view = view;
    }

    @Override
    public void accept(List<JpCityListSelectView.Area> areas) {
        view.cityData = areas;
        view.showTopLevel();
    }
}
