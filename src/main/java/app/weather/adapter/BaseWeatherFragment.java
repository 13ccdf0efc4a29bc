package app.weather.adapter;

/**
 * Common abstract base for weather fragments. It adds no members of its own.
 */
public abstract class BaseWeatherFragment extends androidx.fragment.app.Fragment {
}
