package app.camera;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ExecutionException;

/**
 * Loads camera pictures in the background (see WeatherChartTask).
 */
public final class CameraLoader {

    /**
     * Runs the loads of the list one after the other on the completion service and posts what
     * they loaded, in list order, to the live data. A failed load is logged under the tag and left
     * out; an interruption stops the run and posts what was loaded so far.
     */
    public static void loadSequentially(CameraLoader loader, List loads, CompletionService service,
                                        MutableLiveData result, String tag) {
        ArrayList<Object> loaded = new ArrayList<>();
        for (Object load : loads) {
            service.submit((Callable) load);
            try {
                Object value = service.take().get();
                if (value != null) {
                    loaded.add(value);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            } catch (ExecutionException e) {
                Log.w(tag, "load failed", e.getCause());
            }
        }
        result.postValue(loaded);
    }
}
