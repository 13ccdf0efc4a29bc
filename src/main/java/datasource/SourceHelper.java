/*
 * Stateless implementation of three unrelated callbacks, shared through two static instances. The
 * version extractor reports which installer package installed the app. The y_2.a_2 callback turns
 * the throwable it receives into a thrown SynchronizationException.
 */
package datasource;

import android.content.Context;

import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import d8.y_2;

public final class SourceHelper implements ActivitySwitchDatasourceDetailBase.ItemClickListener, y_2.a_2, LibraryVersionComponent.VersionExtractor {
    public static final SourceHelper instance = new SourceHelper();
    public static final SourceHelper secondInstance = new SourceHelper();

    @Override // com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase.ItemClickListener
    public final void onItemClick2() {
        int unused = DatasourceHourlyDetailFragment.defaultIndex;
    }

    @Override // LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        Context context = (Context) obj;
        // The context must be a Context, or the cast above throws. The installer name is null when
        // the package manager has no installer recorded for this package.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // Spaces and slashes become underscores. A missing installer yields an empty string rather
        // than null.
        return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";
    }

    @Override // d8.y_2.a_2
    public final Object a(Object obj) {
        Throwable th = (Throwable) obj;
        // Never returns normally: the cause is wrapped with a fixed timeout message and rethrown.
        throw new SynchronizationException("Timed out while trying to open db.", th);
    }
}
