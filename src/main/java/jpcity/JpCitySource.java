/*
 * Reads and parses the bundled JSON on each subscription. The view serves only to reach the app's
 * assets. The caller chooses the thread and passes the result on, for example to JpCityObserver.
 */
package jpcity;

import com.fenvaro.weather.base.ui.jp_cities.JpCityListSelectView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Loads the Japanese city tree (regions, their prefectures, their cities) that the app ships in
 * its assets as {@link #ASSET}, and emits it once.
 */
public final class JpCitySource implements ObservableOnSubscribe<List<JpCityListSelectView.Area>> {
    public static final String ASSET = "jp_cities.json";
    public final JpCityListSelectView view;

    public JpCitySource(JpCityListSelectView view) {
        this.view = view;
    }

    @Override
    public void subscribe(ObservableEmitter<List<JpCityListSelectView.Area>> emitter) throws Exception {
        // The try-with-resources closes the asset stream whether parsing succeeds or throws;
        // anything thrown here reaches the subscriber as an error.
        try (InputStream in = view.getContext().getAssets().open(ASSET)) {
            List<JpCityListSelectView.Area> areas = new Gson().fromJson(
                    new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<List<JpCityListSelectView.Area>>() {
                    }.getType());
            // Gson returns null for an empty file, so this becomes an error instead of a null list
            // being emitted.
            if (areas == null) {
                throw new IllegalStateException(ASSET + " is empty");
            }
            // Exactly one list, then completion; nothing is emitted on failure.
            emitter.onNext(areas);
            emitter.onComplete();
        }
    }
}
