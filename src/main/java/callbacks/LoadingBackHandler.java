package callbacks;

import app.weather.dialog.LoadingDialog;

/**
 * Loading-dialog callback that hands Back presses to its target (a city.CityStore.BackHandler)
 * while the dialog blocks Back.
 */
public class LoadingBackHandler implements LoadingDialog.LoadingCallback {
    public final Object target;

    public LoadingBackHandler(Object target) {
        this.target = target;
    }
}
