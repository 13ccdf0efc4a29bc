/*
 * Shows a near-full-width radar settings dialog in which each unit row and the radar layer are
 * TabLayout strips, each pre-selected from stored preferences. onCreate sets the theme,
 * onCreateView sizes the window and inflates the layout, and onViewCreated builds the tabs,
 * selects the stored choices and only then attaches one selection listener per strip, so restoring
 * the choices fires no listener. Each listener is built with this dialog. On dismissal the
 * RadarCallback is told of a settings change only if shouldNotify has been raised by then.
 */
package app.weather.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fenvaro.weather.view.databinding.DialogRadarSettingBinding;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import app.common.AppPreferences;
import cn.thonor.weather.R;

public class RadarSettingDialog extends DialogFragment {
    /**
     * Set in onViewCreated from the inflated view and null before that; it is public, so other
     * code holding this dialog can read it.
     */
    public DialogRadarSettingBinding binding;

    /**
     * Starts false and is never set inside this class; onDismiss calls onSettingsChanged only when
     * it is true, so other code must raise it for a change to be reported.
     */
    public boolean shouldNotify = false;
    /**
     * Optional; while null, dismissing the dialog reports nothing.
     */
    public RadarCallback callback;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // setStyle must run here, before the dialog is created, for the full-screen theme to apply
        // to it.
        setStyle(0, R.style.AppTheme_FullScreenDialogFragment);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The window is configured before the view is inflated; when there is no dialog or window,
        // this setup is skipped and the view is still returned.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.getDecorView().setSystemUiVisibility(1280);
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(0);
                window.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
                Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Width is 95% of the display width, truncated to whole pixels: a 1080-pixel
                // display gives 1026. Height is left to the theme.
                attributes.width = (int) ((double) defaultDisplay.getWidth() * 0.95d);
                window.setAttributes(attributes);
            }
        }
        // attachToRoot is false because the fragment adds the returned view itself.
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_radar_setting, viewGroup, false);
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Both a callback and a raised flag are needed; without the flag nothing is reported,
        // whatever tabs were touched.
        if (callback != null) {
            // The radar layout's callback hands the change on to its settings listener.
            if (shouldNotify) {
                callback.onSettingsChanged();
            }
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding must exist first, since every strip below is reached through it.
        binding = DialogRadarSettingBinding.bind(view);

        // Tabs are added in a fixed order because the stored wind unit is used directly as a tab
        // index: 0 kmh, 1 mph, 2 ms, 3 kt, 4 bft. A stored value outside 0 to 4 makes getTabAt
        // return null and requireNonNull throw.
        TabLayout.Tab newTab = binding.windTabLayout.newTab();
        newTab.setText("kmh");
        binding.windTabLayout.addTab(newTab);
        newTab = binding.windTabLayout.newTab();
        newTab.setText("mph");
        binding.windTabLayout.addTab(newTab);
        newTab = binding.windTabLayout.newTab();
        newTab.setText("ms");
        binding.windTabLayout.addTab(newTab);
        newTab = binding.windTabLayout.newTab();
        newTab.setText("kt");
        binding.windTabLayout.addTab(newTab);
        newTab = binding.windTabLayout.newTab();
        newTab.setText("bft");
        binding.windTabLayout.addTab(newTab);
        Objects.requireNonNull(binding.windTabLayout.getTabAt(AppPreferences.getWindUnit())).select();

        // Index 0 is ℃ and 1 is ℉, matching the stored temperature unit.
        newTab = binding.tempTabLayout.newTab();
        newTab.setText("℃");
        binding.tempTabLayout.addTab(newTab);
        newTab = binding.tempTabLayout.newTab();
        newTab.setText("℉");
        binding.tempTabLayout.addTab(newTab);
        Objects.requireNonNull(binding.tempTabLayout.getTabAt(AppPreferences.getTemperatureUnit())).select();

        newTab = binding.rainTabLayout.newTab();
        newTab.setText("in");
        binding.rainTabLayout.addTab(newTab);
        newTab = binding.rainTabLayout.newTab();
        newTab.setText("mm");
        binding.rainTabLayout.addTab(newTab);
        // Rain and snow units are read as stored integers defaulting to 0, so a missing setting
        // selects the first tab, in.
        Objects.requireNonNull(binding.rainTabLayout.getTabAt(androidx.activity.AppUtils.getInt(AppPreferences.app, "setting_rain_unit", 0))).select();

        newTab = binding.snowTabLayout.newTab();
        newTab.setText("in");
        binding.snowTabLayout.addTab(newTab);
        newTab = binding.snowTabLayout.newTab();
        newTab.setText("cm");
        binding.snowTabLayout.addTab(newTab);
        Objects.requireNonNull(binding.snowTabLayout.getTabAt(androidx.activity.AppUtils.getInt(AppPreferences.app, "setting_snow_unit", 0))).select();

        // The order 0 hPa, 1 inHg, 2 mmHg must match the stored pressure unit index.
        newTab = binding.pressureTabLayout.newTab();
        newTab.setText("hPa");
        binding.pressureTabLayout.addTab(newTab);
        newTab = binding.pressureTabLayout.newTab();
        newTab.setText("inHg");
        binding.pressureTabLayout.addTab(newTab);
        newTab = binding.pressureTabLayout.newTab();
        newTab.setText("mmHg");
        binding.pressureTabLayout.addTab(newTab);
        Objects.requireNonNull(binding.pressureTabLayout.getTabAt(AppPreferences.getPressureUnit())).select();

        newTab = binding.heightTabLayout.newTab();
        newTab.setText("m");
        binding.heightTabLayout.addTab(newTab);
        newTab = binding.heightTabLayout.newTab();
        newTab.setText("ft");
        binding.heightTabLayout.addTab(newTab);
        // Height is stored as text rather than an index, so it is matched by string; a missing
        // value defaults to m and picks tab 0, while any other stored text selects nothing here
        // and leaves whichever tab TabLayout already marked.
        String hUnit = androidx.activity.AppUtils.getString(AppPreferences.app, "go_height", "m");
        if ("m".equals(hUnit)) {
            Objects.requireNonNull(binding.heightTabLayout.getTabAt(0)).select();
        } else if ("ft".equals(hUnit)) {
            Objects.requireNonNull(binding.heightTabLayout.getTabAt(1)).select();
        }

        newTab = binding.visibilityTabLayout.newTab();
        newTab.setText("km");
        binding.visibilityTabLayout.addTab(newTab);
        newTab = binding.visibilityTabLayout.newTab();
        newTab.setText("mi");
        binding.visibilityTabLayout.addTab(newTab);
        Objects.requireNonNull(binding.visibilityTabLayout.getTabAt(AppPreferences.getVisibilityUnit())).select();

        newTab = binding.timeTabLayout.newTab();
        newTab.setText("12h");
        binding.timeTabLayout.addTab(newTab);
        newTab = binding.timeTabLayout.newTab();
        newTab.setText("24h");
        binding.timeTabLayout.addTab(newTab);
        // true picks the 24h tab at index 1, false the 12h tab at index 0.
        Objects.requireNonNull(binding.timeTabLayout.getTabAt(AppPreferences.is24HourFormat() ? 1 : 0)).select();

        // Layer tabs carry only icons; indexOfLayer must map the stored layer to a position in the
        // order these seven tabs are added.
        newTab = binding.layerTabLayout.newTab();
        newTab.setIcon(R.mipmap.ic_cloud_rain);
        binding.layerTabLayout.addTab(newTab);
        newTab = binding.layerTabLayout.newTab();
        newTab.setIcon(R.mipmap.ic_cloud_snow);
        binding.layerTabLayout.addTab(newTab);
        newTab = binding.layerTabLayout.newTab();
        newTab.setIcon(R.mipmap.ic_cloud_wind);
        binding.layerTabLayout.addTab(newTab);
        newTab = binding.layerTabLayout.newTab();
        newTab.setIcon(R.mipmap.ic_cloud_pressure);
        binding.layerTabLayout.addTab(newTab);
        newTab = binding.layerTabLayout.newTab();
        newTab.setIcon(R.mipmap.ic_cloud_temp);
        binding.layerTabLayout.addTab(newTab);
        newTab = binding.layerTabLayout.newTab();
        newTab.setIcon(R.mipmap.ic_cloud_hum);
        binding.layerTabLayout.addTab(newTab);
        newTab = binding.layerTabLayout.newTab();
        newTab.setIcon(R.mipmap.ic_cloud_clouds);
        binding.layerTabLayout.addTab(newTab);
        int layerPosition = AppPreferences.indexOfLayer(AppPreferences.getGoLayer());
        // Unlike the unit strips, a missing tab is tolerated: an out-of-range position leaves no
        // layer tab selected or tinted instead of throwing.
        TabLayout.Tab tab = binding.layerTabLayout.getTabAt(layerPosition);
        if (tab != null) {
            tab.select();
            if (tab.getIcon() != null) {
                // Only the selected tab's icon is tinted white at start; the other icons keep
                // their drawn colours.
                tab.getIcon().setTint(Color.WHITE);
            }
        }
        // The title joins two string resources, the second chosen by the same layer position used
        // for selection.
        binding.layerTitle.setText(getString(R.string.Accu_Radar) + " (" + getString(AppPreferences.getLayerTitleRes(layerPosition)) + ")");

        // Listeners are attached only after every initial select, so restoring stored choices
        // triggers none of them; placing these lines above the selects would make them fire as the
        // dialog opens.
        binding.timeTabLayout.addOnTabSelectedListener(new RadarSwitchTabListener(this));
        binding.layerTabLayout.addOnTabSelectedListener(new NordeZaTabListener(this));
        binding.windTabLayout.addOnTabSelectedListener(new RadarModeTabListener(this));
        binding.tempTabLayout.addOnTabSelectedListener(new RadarOptionTabListener(this));
        binding.rainTabLayout.addOnTabSelectedListener(new RainUnitTabListener(this));
        binding.snowTabLayout.addOnTabSelectedListener(new SnowUnitTabListener(this));
        binding.pressureTabLayout.addOnTabSelectedListener(new RadarAlphaTabListener(this));
        binding.heightTabLayout.addOnTabSelectedListener(new RadarHeightTabListener(this));
        binding.visibilityTabLayout.addOnTabSelectedListener(new VisibilityUnitTabListener(this));
    }

    /**
     * Told of a layer change, and of a unit change when the dialog is dismissed.
     */
    public interface RadarCallback {
        void onLayerChanged();

        void onSettingsChanged();
    }
}
