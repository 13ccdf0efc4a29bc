/*
 * Opens the city search with a plain intent, types a query and taps search, then follows the
 * dialog held in the static LoadingDialog.current. It must show the searching message at once and
 * be gone after the results arrive, leaving the results list visible and not empty. The teardown
 * stops and clears the server that the test starts.
 */
package app.weather.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.thonor.ctshttqyg.R;
import com.fenvaro.weather.app06.base.ui.activity.ActivityLocationSearch;
import host.LocalHost;

/** The loading dialog, shown by the city search (as the manage screen opens it) while it waits for the server. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @After
    public void stopServer() {
        LocalHost.data.stop();
        LocalHost.data = null;
    }

    @Test
    public void searchShowsTheLoadingDialogUntilTheCitiesArrive() throws Exception {
        LocalHost.start(RuntimeEnvironment.getApplication());
        // The intent the manage screen's search row builds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLocationSearch.class);
        Activity search = Robolectric.buildActivity(ActivityLocationSearch.class, intent).setup().get();

        ((EditText) search.findViewById(R.id.view_search_tv)).setText("Tokyo");
        search.findViewById(R.id.btn_search).performClick();
        // Read right after the click, before any idling, so it is the dialog this search opened
        // and it is still showing.
        LoadingDialog loading = LoadingDialog.current;
        assertTrue(loading.isShowing());
        assertEquals(search.getString(R.string.co_searching), loading.messageView.getText().toString());

        RecyclerView results = search.findViewById(R.id.search_recycler);
        // Polls with a limit of 20 until the dialog closes, then idles a further second so the
        // list's visibility and adapter are updated before the checks.
        LocalHost.await(() -> !loading.isShowing(), 20);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(loading.isShowing());
        assertEquals(View.VISIBLE, results.getVisibility());
        assertTrue(results.getAdapter().getItemCount() > 0);
    }
}
