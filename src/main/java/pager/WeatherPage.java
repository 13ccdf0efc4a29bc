package pager;

/**
 * A city page of the main screen's pager, as the first-run dialog sees it.
 */
public interface WeatherPage {
    /** Id of the page's city. */
    int getCityId();
}
