/*
 * Routes three callback kinds through one object and casts its stored target to whatever the
 * invoked callback needs. A consent form load failure logs the error and tells the ConsentCallback
 * target to finish. Committed input-method content is wrapped into a ContentInfoCompat and offered
 * to the View target. An observed value change updates an activity's background, with mode picking
 * both the activity type and the value type. The constructor only stores target and mode, and only
 * onChanged reads mode, so an instance must hold the target its callback will cast to or the cast
 * throws ClassCastException.
 */
package app.ui.consent;

import android.content.ClipData;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.Observer;

import app.promotion.ConsentCallback;
import app.ump.FormError;
import app.ump.FormLoadFailureListener;

import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherTrend;
import com.fenvaro.weather.base.databinding.ActivityAlertWithEarthquakeBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlertWithEarthquakeBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;

import java.util.Objects;

import app.tree.CityEntry;
import theme.Themes;

public final class ActivityObserver implements InputConnectionCompat.OnCommitContentListener, FormLoadFailureListener, Observer {
    public final int mode;
    public final Object target;

    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        // The target may be null here; the log still runs and only the finish call is skipped.
        ConsentCallback callback = (ConsentCallback) this.target;
        Log.d("UMP", "loadConsentForm error: code: " + error.errorCode + " msg: " + error.message);
        if (callback != null) {
            // Finishing on failure lets the consent flow continue even though no form can be
            // shown.
            callback.onConsentFinished();
        }
    }

    /**
     * Passes content committed by an input method to the view held in target. The result is true
     * only when ViewCompat.performReceiveContent returns null for the built payload.
     */
    @Override
    public final boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle extras) {
        View origView = (View) this.target;
        // Flag 1 asks for read permission on the content URI first
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                contentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // unwrap gives the platform InputContentInfo, which is stored in the extras under the
            // androidx key so the receiver can reach the granted content.
            InputContentInfo inputContentInfo = (InputContentInfo) contentInfo.unwrap();
            // Copying the bundle keeps the caller's extras unchanged when the key is added; a null
            // bundle becomes a fresh one.
            extras = extras == null ? new Bundle() : new Bundle(extras);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The clip holds the content's description and one item carrying its content URI.
        ClipData clip = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        // The builder picks its form by API level itself; 2 marks the input method as the source.
        ContentInfoCompat.Builder payload = new ContentInfoCompat.Builder(clip, 2);
        payload.setLinkUri(contentInfo.getLinkUri());
        payload.setExtras(extras);
        return ViewCompat.performReceiveContent(origView, payload.build()) == null;
    }

    @Override
    public final void onChanged(Object value) {
        // Modes 2 and 3 are handled explicitly; every other mode takes the default branch.
        switch (mode) {
            case 2 -> {
                ActivityWeatherTrend thisActivity = (ActivityWeatherTrend) this.target;
                Integer resId = (Integer) value;
                int trendIndex = ActivityWeatherTrend.defaultIndex;
                // value is an Integer resource id that is unboxed here, so a null value throws
                // NullPointerException; -1 leaves the window background as it was.
                if (resId != -1) {
                    thisActivity.getWindow().setBackgroundDrawableResource(resId.intValue());
                    return;
                }
                return;
            }
            case 3 -> {
                ActivityAlertWithEarthquakeBase thisActivity = (ActivityAlertWithEarthquakeBase) this.target;
                CityEntry cityEntry = (CityEntry) value;
                int alertPosition = ActivityAlertWithEarthquakeBase.DEFAULT_POSITION;
                // Throws NullPointerException when target is null, before the binding is touched.
                Objects.requireNonNull(thisActivity);
                if (cityEntry != null) {
                    // The background is chosen from the city's current weather code, and an
                    // overlay color is laid on the same layout; a null city changes nothing.
                    Themes.styler.applyBackground(((ActivityAlertWithEarthquakeBaseBinding) thisActivity.viewBinding).alertLayout, cityEntry.current.code);
                    Themes.styler.setOverlayColor(((ActivityAlertWithEarthquakeBaseBinding) thisActivity.viewBinding).alertLayout, Color.parseColor("#AAEEEEEE"));
                    return;
                }
                return;
            }
            default -> {
                // Same as mode 2 but for the data source detail activity: a resource id other than
                // -1 becomes the window background.
                ActivitySwitchDatasourceDetailBase thisActivity = (ActivitySwitchDatasourceDetailBase) this.target;
                Integer resId2 = (Integer) value;
                int datasourceIndex = ActivitySwitchDatasourceDetailBase.DEFAULT_INDEX;
                if (resId2 != -1) {
                    thisActivity.getWindow().setBackgroundDrawableResource(resId2.intValue());
                    return;
                }
                return;
            }
        }
    }

    /**
     * Argument order is target first, then mode, the reverse of the field order.
     */
    public ActivityObserver(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }
}
