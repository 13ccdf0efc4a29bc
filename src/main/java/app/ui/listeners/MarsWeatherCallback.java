/*
 * OkHttp callback for the Mars weather request. A response body is parsed with Gson into
 * MarsWeaBean and passed to the activity's updateMarsData. Network failures and parse errors are
 * only printed.
 */
package app.ui.listeners;

import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.view.mars.MarsWeaBean;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class MarsWeatherCallback implements Callback {
	public final ActivityMarsNow activity;
	
	public MarsWeatherCallback(ActivityMarsNow activity) {
		this.activity = activity;
	}

	@Override
    public final void onFailure(Call call, IOException iOException) {
		iOException.printStackTrace();
    }

	@Override
    public final void onResponse(Call call, Response response) {
		ResponseBody body = response.body();
        // A null body is skipped without any report.
        if (body != null) {
			Gson gson = new Gson();
            try {
				// body.string() reads the whole body into memory and can be consumed only once.
				// OkHttp calls this on a dispatcher thread, not the main thread.
				MarsWeaBean bean = gson.fromJson(body.string(), MarsWeaBean.class);
				ActivityMarsNow activity = this.activity;
				int i = ActivityMarsNow.DEFAULT_ID;
				activity.updateMarsData(bean);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
}
