package app.ads3;

import kotlin.Unit;

/**
 * Request listener of a splash (app-open) load, whose success carries no value.
 */
public interface WeatherDataListener extends AdsRequestListener<Unit> {
}
