package datasource;

import ad.f_2;

import android.content.Context;

import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceHourlyDetailFragment;
import com.google.firebase.FirebaseCommonRegistrar;

import d8.y_2;

public final class SourceHelper implements ActivitySwitchDatasourceDetailBase.ItemClickListener, y_2.a_2, f_2.a_2 {
    /**
     * Both instances are stateless and behave the same.
     */
    public static final SourceHelper instance = new SourceHelper();
    public static final SourceHelper secondInstance = new SourceHelper();

    @Override // com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase.ItemClickListener
    public final void onItemClick() {
        int unused = DatasourceHourlyDetailFragment.defaultIndex;
    }

    @Override // ad.f_2.a_2
    public final String c(Object obj) {
        Context context = (Context) obj;
        // getInstallerPackageName returns null when no installer is recorded, and that case yields
        // an empty string.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.b(installerPackageName) : "";
    }

    @Override // d8.y_2.a_2
    public final Object a(Object obj) {
        Throwable th = (Throwable) obj;
        t7.b_2 unusedRef = y_2.l;
        // Always throws, with the given Throwable as the cause, so no value is ever returned.
        throw new e8.a_2("Timed out while trying to open db.", th);
    }
}
