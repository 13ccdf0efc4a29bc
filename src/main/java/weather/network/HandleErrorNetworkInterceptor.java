/*
 * Concrete subclass that lets the body-inspecting interceptor be created; WeatherApiClient
 * installs it as a network interceptor.
 */
package weather.network;

public final class HandleErrorNetworkInterceptor extends HandleErrorInterceptor {
}
