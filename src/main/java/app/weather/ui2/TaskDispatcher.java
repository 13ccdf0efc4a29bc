/*
 * Serves as one callback object for several unrelated hosts, chosen by what target holds.
 * onItemClick2 forwards a tap to a datasource fragment's wbLayout, and execute runs a Computation
 * for TaskExecutor. postPayload sends one batched log request for a TransportBackend and turns the
 * HTTP outcome into a Response. onChanged switches on kind: 0 applies a window background to the
 * health screen, and any other kind fills the current-weather screen from an observed CityEntry.
 * Every path casts target, so the object given to the constructor must match the path that calls
 * into it.
 */
package app.weather.ui2;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cn.thonor.ctshttqyg.R;

import app.apod.SkyData;
import app.common.WeatherFormat;
import app.tree.CityEntry;
import app.weather.adapter.CurrentGridAdapter;
import app.weather.adapter.CurrentLinearAdapter;
import model.CityData;
import model.DataPoint;
import model.HourlyWeather;
import app.weather.icons.WeatherIcons;
import app.weather.tasks.Computation;
import ye.TaskExecutor;
import app.weather.transport.TransportBackend;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherHealth;
import com.fenvaro.weather.base.databinding.ActivityWeatherCurrentBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherCurrentBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceDailyDetailFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Callback shared by several hosts; {@code target} is the object it acts on and
 * {@code kind} selects which observer branch runs.
 */
public final class TaskDispatcher implements Observer, ActivitySwitchDatasourceDetailBase.ItemClickListener, TaskExecutor.Task {

    /**
     * Selects the onChanged branch. The other methods ignore it.
     */
    public final int kind;
    /**
     * Its runtime type must match the path in use: DatasourceDailyDetailFragment, Computation,
     * TransportBackend, ActivityWeatherHealth or ActivityWeatherCurrentBase.
     */
    public final Object target;

    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Forwards a tap to the fragment's wbLayout by simulating a click on it.
     */
    @Override
    public void onItemClick2() {
        ((DatasourceDailyDetailFragment) target).binding.wbLayout.callOnClick();
    }

    @Override
    public Object execute() {
        // Returns the computation's result to the executor unchanged.
        return ((Computation) target).compute();
    }

    /**
     * Posts the gzip-compressed JSON payload. Connection failures map to 500,
     * encoding failures to 400, and redirects carry the Location header.
     */
    public final Object postPayload(Object input) throws IOException {
        // input must be a TransportBackend.Request that carries the URL, an optional API key and
        // the BatchedLogRequest to send.
        final TransportBackend backend = (TransportBackend) target;
        final TransportBackend.Request encoded = (TransportBackend.Request) input;
        URL requestUrl = encoded.url;
        Logging.d("CctTransportBackend", "Making request to: %s", requestUrl);
        HttpURLConnection connection = (HttpURLConnection) requestUrl.openConnection();
        // Connecting may take up to 30 seconds, and the read timeout comes from the backend.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed here, so a 301, 302 or 307 comes back to the caller as a
        // Response holding the new location.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        // The API key header is sent only when the request carries a key. A null key leaves the
        // header out.
        final String apiKey = encoded.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            OutputStream connectionOutputStream = connection.getOutputStream();
            try {
                // The encoder writes JSON through a BufferedWriter and an OutputStreamWriter into
                // the gzip stream, which wraps the connection's output, so the body is compressed
                // as it is written.
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(connectionOutputStream);
                try {
                    DataEncoder encodingConfig = backend.encodingConfig;
                    final BatchedLogRequest payload = encoded.payload;
                    BufferedWriter writer =
                            new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    encodingConfig.encode(payload, writer);
                    // The flush pushes all buffered encoder output into the gzip stream before
                    // that stream is closed.
                    writer.flush();
                } catch (Throwable failure) {
                    // On failure the gzip stream is closed and any error from closing is attached
                    // as suppressed, so the original failure is the one rethrown.
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable closeFailure) {
                        failure.addSuppressed(closeFailure);
                    }
                    throw failure;
                }
                // Closing the gzip stream finishes the compressed data, trailer included, before
                // the response is requested.
                gZIPOutputStream.close();
            } catch (Throwable failure) {
                if (connectionOutputStream != null) {
                    try {
                        connectionOutputStream.close();
                    } catch (Throwable closeFailure) {
                        failure.addSuppressed(closeFailure);
                    }
                }
                throw failure;
            }
            if (connectionOutputStream != null) {
                connectionOutputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            // These two are caught ahead of the broader IOException clause, which Java requires
            // for subclasses. They return 500 with no redirect and zero wait instead of throwing.
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportBackend.Response(500, null, 0L);
        } catch (EncodingException | IOException e) {
            // Any other IOException raised while opening or writing the body, not only an encoding
            // error, becomes a 400.
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportBackend.Response(400, null, 0L);
        }
        // Reading the status happens outside the try, so an IOException here reaches the caller
        // instead of being mapped to a status.
        int responseCode = connection.getResponseCode();
        Logging.d("CctTransportBackend", "Status Code: %d", responseCode);
        Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            final String headerField = connection.getHeaderField("Location");
            return new TransportBackend.Response(responseCode, new URL(headerField), 0L);
        }
        // Any status other than 200 and the three redirects, such as 404, is returned as it is,
        // with no URL and zero wait. Only a 200 reads the body.
        if (responseCode != 200) {
            return new TransportBackend.Response(responseCode, null, 0L);
        }
        InputStream connectionInputStream = connection.getInputStream();
        TransportBackend.Response response;
        try {
            InputStream responseStream;
            // The body is decompressed only when the server labels it gzip. Otherwise the raw
            // stream is parsed.
            if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                responseStream = new GZIPInputStream(connectionInputStream);
            } else {
                responseStream = connectionInputStream;
            }
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream));
                // The parsed LogResponse supplies the wait before the next request, in
                // milliseconds, and it is the only body value kept.
                LogResponse responsePayload = LogResponse.fromJson(reader);
                response = new TransportBackend.Response(responseCode, null, responsePayload.getNextRequestWaitMillis());
            } catch (Throwable failure) {
                if (responseStream != null) {
                    try {
                        responseStream.close();
                    } catch (Throwable closeFailure) {
                        failure.addSuppressed(closeFailure);
                    }
                }
                throw failure;
            }
            if (responseStream != null) {
                responseStream.close();
            }
        } catch (Throwable failure) {
            if (connectionInputStream != null) {
                try {
                    connectionInputStream.close();
                } catch (Throwable closeFailure) {
                    failure.addSuppressed(closeFailure);
                }
            }
            throw failure;
        }
        // Streams are closed in reverse order of opening on both success and failure, mirroring
        // try-with-resources.
        if (connectionInputStream != null) {
            connectionInputStream.close();
        }
        return response;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0 -> {
                ActivityWeatherHealth activity = (ActivityWeatherHealth) target;
                Integer resId = (Integer) value;
                int defaultType = ActivityWeatherHealth.DEFAULT_TYPE;
                Objects.requireNonNull(activity);
                // -1 means there is no background. A null value would throw when unboxed for this
                // comparison.
                if (resId != -1) {
                    activity.getWindow().setBackgroundDrawableResource(resId);
                }
            }
            default -> {
                var activity = (ActivityWeatherCurrentBase) target;
                var entry = (CityEntry) value;
                int defaultId = ActivityWeatherCurrentBase.DEFAULT_ID;
                Objects.requireNonNull(activity);
                // A null entry leaves the screen unchanged.
                if (entry != null) {
                    CityData cityData;
                    String titleValue;
                    HourlyWeather resolvedWeatherItem;
                    CityEntry resolvedMoonEvent;
                    var skyData = new SkyData();
                    // The title uses the city SkyData looks up by the entry's id, not the observed entry,
                    // e.g. the current label + " · " + that city's name.
                    skyData.load(entry.data.id);
                    // If SkyData finds no city for that id, neither the title nor the weather
                    // views are touched.
                    resolvedMoonEvent = skyData.getCity();
                    if (resolvedMoonEvent != null) {
                        cityData = resolvedMoonEvent.data;
                        String string = ((Context) activity).getString(R.string.current) + " · " + cityData.cityName;
                        titleValue = string;
                        ((ActivityWeatherCurrentBaseBinding) ((BaseActivity) activity).viewBinding).titleView.tvTitle.setText(titleValue);
                        // With no current weather only the title changes, because loadWeather and
                        // every view update below depend on this item.
                        resolvedWeatherItem = skyData.getSun();
                        if (resolvedWeatherItem != null) {
                            activity.loadWeather();
                            int wc = resolvedWeatherItem.weatherCode;
                            // Night means the sky data reports not valid (day segment 3).
                            boolean night = !skyData.isValid();
                            String resId = "";
                            // Codes 1 and 3 pick a day or night animation, while 2 and 4 always
                            // use the night one. For example, code 3 at night gives the partly
                            // cloudy night file. Codes outside 1 to 14 leave resId at its initial
                            // value.
                            switch (wc) {
                                case 1 -> resId = night ? "ic_weather_code_02_sunny_night.json" : "ic_weather_code_01_sunny_day.json";
                                case 2 -> resId = "ic_weather_code_02_sunny_night.json";
                                case 3 -> resId = night ? "ic_weather_code_04_partly_cloudy_night.json" : "ic_weather_code_03_partly_cloudy_day.json";
                                case 4 -> resId = "ic_weather_code_04_partly_cloudy_night.json";
                                case 5 -> resId = "ic_weather_code_05_overcast.json";
                                case 6 -> resId = "ic_weather_code_06_rainy.json";
                                case 7 -> resId = "ic_weather_code_07_thundery_rainy.json";
                                case 8 -> resId = "ic_weather_code_08_snowy.json";
                                case 9 -> resId = "ic_weather_code_09_thundery_snowy.json";
                                case 10 -> resId = "ic_weather_code_10_haily.json";
                                case 11 -> resId = "ic_weather_code_11_foggy.json";
                                case 12 -> resId = "ic_weather_code_12_hot.json";
                                case 13 -> resId = "ic_weather_code_13_cold.json";
                                case 14 -> resId = "ic_weather_code_14_windy.json";
                            }
                            // The icon, the description and the formatted temperature all come
                            // from the same weather item.
                            WeatherIcons.load(((ActivityWeatherCurrentBaseBinding) ((BaseActivity) activity).viewBinding).ivMainIc, resId);
                            ((ActivityWeatherCurrentBaseBinding) ((BaseActivity) activity).viewBinding).tvMainDescribe.setText(resolvedWeatherItem.description);
                            ((ActivityWeatherCurrentBaseBinding) ((BaseActivity) activity).viewBinding).tvMainTemp.setText(WeatherFormat.formatTemperature(resolvedWeatherItem.temperature));
                            // Only the linear and grid adapters are refreshed, and any other
                            // adapter type keeps its old rows.
                            RecyclerView.Adapter itemsAdapter = activity.itemsAdapter;
                            if (itemsAdapter instanceof CurrentLinearAdapter) {
                                var currentLinearAdapter = (CurrentLinearAdapter) itemsAdapter;
                                ArrayList<DataPoint> items = resolvedWeatherItem.getDataPoints();
                                // The linear adapter also receives the weather item as its
                                // listener, which the grid adapter does not.
                                currentLinearAdapter.listener = resolvedWeatherItem;
                                // Clearing before adding replaces the rows instead of appending,
                                // so repeated updates do not pile up old rows.
                                currentLinearAdapter.items.clear();
                                currentLinearAdapter.items.addAll(items);
                                currentLinearAdapter.notifyDataSetChanged();
                            } else if (itemsAdapter instanceof CurrentGridAdapter) {
                                var currentGridAdapter = (CurrentGridAdapter) itemsAdapter;
                                ArrayList<DataPoint> items2 = resolvedWeatherItem.getDataPoints();
                                currentGridAdapter.items.clear();
                                currentGridAdapter.items.addAll(items2);
                                currentGridAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }
}
