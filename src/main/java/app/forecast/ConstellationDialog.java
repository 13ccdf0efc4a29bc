/*
 * Shows a picker of the twelve zodiac signs in a four-column grid. The window is stretched to the
 * screen width and can be closed by touching outside or by the close button. Each sign becomes a
 * ConstellationDivine built from an icon, a localized name, a month.day date range and its index.
 * The list is handed to ConstellationListAdapter, which is built with a TypeSelectListener for
 * this dialog. On dismiss, a non-null dismissListener leads to the owning activity's change button
 * being made clickable again, and the listener is then cleared.
 */
package app.forecast;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.adapter.ConstellationListAdapter;
import app.weather.ui.WeatherClickRouterB;

import cn.thonor.ctshttqyg.R;

import com.fenvaro.weather.base.bean.ConstellationDivine;
import com.fenvaro.weather.base.databinding.ActivityConstellationBaseBinding;
import com.fenvaro.weather.base.databinding.LayoutConstellationTypeBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityCallback;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;

import java.util.ArrayList;

public class ConstellationDialog extends androidx.fragment.app.DialogFragment {
    public static final int defaultIndex = 0;
    public LayoutConstellationTypeBinding binding;
    /**
     * Read and cleared in onDismiss; while it is null, dismissing touches no activity.
     */
    public ConstellationCallback dismissListener;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCancelable(true);
        setStyle(0, R.style.Constellation_DialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window is set up before inflation: decor view flags, an animation style,
                // gravity 80, and a width equal to the display's width in pixels.
                window.getDecorView().setSystemUiVisibility(1280);
                window.setWindowAnimations(R.style.AppTheme_Translation_Anim);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = 80;
                attributes.width = getResources().getDisplayMetrics().widthPixels;
                window.setAttributes(attributes);
            }
            // Touching outside the window cancels the dialog.
            getDialog().setCanceledOnTouchOutside(true);
        }
        View inflate = inflater.inflate(R.layout.layout_constellation_type, container, false);
        this.binding = LayoutConstellationTypeBinding.bind(inflate);
        ArrayList arrayList = new ArrayList();
        // Indices run from 0 to 11 in list order, starting from Aries at "3.21". Capricornus,
        // "12.22-1.19", is the only range that crosses the year end.
        arrayList.add(new ConstellationDivine(R.mipmap.ic_sign_01_aries, getString(R.string.co_horoscope_sign_Aries), "3.21-4.19", 0));
        arrayList.add(new ConstellationDivine(R.mipmap.ic_sign_02_taurus, getString(R.string.co_horoscope_sign_Taurus), "4.20-5.20", 1));
        arrayList.add(new ConstellationDivine(R.mipmap.ic_sign_03_gemini, getString(R.string.co_horoscope_sign_Gemini), "5.21-6.21", 2));
        arrayList.add(new ConstellationDivine(R.mipmap.ic_sign_04_cancer, getString(R.string.co_horoscope_sign_Cancer), "6.22-7.22", 3));
        arrayList.add(new ConstellationDivine(R.mipmap.ic_sign_05_leo, getString(R.string.co_horoscope_sign_Leo), "7.23-8.22", 4));
        arrayList.add(new ConstellationDivine(R.mipmap.ic_sign_06_virgo, getString(R.string.co_horoscope_sign_Virgo), "8.23-9.22", 5));
        arrayList.add(new ConstellationDivine(R.mipmap.ic_sign_07_libra, getString(R.string.co_horoscope_sign_Libra), "9.23-10.23", 6));
        arrayList.add(new ConstellationDivine(R.mipmap.ic_sign_08_scorpio, getString(R.string.co_horoscope_sign_Scorpio), "10.24-11.22", 7));
        arrayList.add(new ConstellationDivine(R.mipmap.ic_sign_09_sagittarius, getString(R.string.co_horoscope_sign_Sagittarius), "11.23-12.21", 8));
        arrayList.add(new ConstellationDivine(R.mipmap.ic_sign_10_capricornus, getString(R.string.co_horoscope_sign_Capricornus), "12.22-1.19", 9));
        arrayList.add(new ConstellationDivine(R.mipmap.ic_sign_11_aquarius, getString(R.string.co_horoscope_sign_Aquarius), "1.20-2.18", 10));
        arrayList.add(new ConstellationDivine(R.mipmap.ic_sign_12_pisces, getString(R.string.co_horoscope_sign_Pisces), "2.19-3.20", 11));
        // Four columns over twelve items give three full rows.
        this.binding.constellationRv.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        ConstellationListAdapter constellationListAdapter = new ConstellationListAdapter(new TypeSelectListener(this));
        this.binding.constellationRv.setAdapter(constellationListAdapter);
        // The adapter's list is cleared before adding, so it holds exactly these twelve entries.
        // notifyItemRangeChanged then covers positions 0 to getItemCount() - 1, here 0 to 11.
        constellationListAdapter.divines.clear();
        constellationListAdapter.divines.addAll(arrayList);
        constellationListAdapter.notifyItemRangeChanged(0, constellationListAdapter.getItemCount());
        this.binding.itemChangeConstellationCloseBtn.setOnClickListener(new WeatherClickRouterB(this, 7));
        return inflate;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The superclass runs first. The listener is cleared afterward even when it was already
        // null, so a later dismissal never reaches the activity.
        super.onDismiss(dialogInterface);
        ConstellationCallback constellationCallback = this.dismissListener;
        if (constellationCallback != null) {
            // Any callback that is not ActivityCallback throws
            // ClassCastException here. The activity's change button becomes clickable again.
            BaseActivity baseActivity = ((ActivityCallback) constellationCallback).activity;
            String str = ActivityConstellationBase.CURRENT_CONSTELLATION_TYPE;
            ((ActivityConstellationBaseBinding) baseActivity.viewBinding).itemChangeBtn.setClickable(true);
        }
        this.dismissListener = null;
    }

    /**
     * Marker interface with no methods; onDismiss casts it to ActivityCallback to reach its
     * activity.
     */
    public interface ConstellationCallback {
    }
}
