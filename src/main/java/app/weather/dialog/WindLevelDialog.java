/*
 * Shows a dialog listing the thirteen wind force levels, 0 to 12, in a vertical RecyclerView. The
 * static show method adds it through a fade transaction on the activity's support fragment
 * manager. onCreate applies the full-screen theme, and onCreateView sizes the window, builds the
 * level list, hands it to WindLevelAdapter and wires the close button.
 */
package app.weather.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.common.WeatherFormat;
import app.weather.adapter.WindLevelAdapter;
import app.weather.ui.SettingsClickListener;
import cn.thonor.weather.R;
import data.holder.Item;

public class WindLevelDialog extends DialogFragment {
    /**
     * Used as the fragment tag when show adds the dialog.
     */
    public static final String TAG = WindLevelDialog.class.getSimpleName();

    /**
     * Casts the referenced context to AppCompatActivity, so a cleared reference throws
     * NullPointerException and a context that is not an AppCompatActivity throws
     * ClassCastException.
     */
    public static void show(WeakReference<Context> contextReference) {
        WindLevelDialog windLevelDialog = new WindLevelDialog();
        FragmentManager fragmentManager = ((AppCompatActivity) contextReference.get()).getSupportFragmentManager();

        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        // The fade transition is set on a fresh transaction, which the dialog's show commits under
        // TAG.
        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        windLevelDialog.show(beginTransaction, TAG);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setCancelable(true);
        // setStyle must run before the dialog is created for the full-screen theme to apply.
        setStyle(0, R.style.AppTheme_FullScreenDialogFragment);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // When there is no dialog or window, the sizing is skipped and the list is still built.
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
                attributes.width = (int) ((double) defaultDisplay.getWidth() * 0.85d);
                // The window is 85% of the display width and 80% of its height, truncated: a 1080
                // by 2400 display gives 918 by 1920 pixels.
                attributes.height = (int) ((double) defaultDisplay.getHeight() * 0.8d);
                window.setAttributes(attributes);
            }
        }

        View view = layoutInflater.inflate(R.layout.base_layout_wind_speed_level, viewGroup, false);
        RecyclerView recyclerView = view.findViewById(R.id.main_wind_level_rv);
        final Context context = getContext();
        // Vertical, not reversed, so level 0 appears at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Thirteen rows for levels 0 to 12; level n pairs the number n with string
        // co_wind_class_(n+1) and image bg_wind_force with n in two digits, e.g. level 5 uses
        // co_wind_class_6 and bg_wind_force_05.
        ArrayList<Item> arrayList = new ArrayList<>();
        String windClass = getString(R.string.co_wind_class_1);
        WeatherFormat.formatWindLevelSpeed(0);
        arrayList.add(new Item(0, windClass, R.mipmap.bg_wind_force_00));
        windClass = getString(R.string.co_wind_class_2);
        WeatherFormat.formatWindLevelSpeed(1);
        arrayList.add(new Item(1, windClass, R.mipmap.bg_wind_force_01));
        windClass = getString(R.string.co_wind_class_3);
        WeatherFormat.formatWindLevelSpeed(2);
        arrayList.add(new Item(2, windClass, R.mipmap.bg_wind_force_02));
        windClass = getString(R.string.co_wind_class_4);
        WeatherFormat.formatWindLevelSpeed(3);
        arrayList.add(new Item(3, windClass, R.mipmap.bg_wind_force_03));
        windClass = getString(R.string.co_wind_class_5);
        WeatherFormat.formatWindLevelSpeed(4);
        arrayList.add(new Item(4, windClass, R.mipmap.bg_wind_force_04));
        windClass = getString(R.string.co_wind_class_6);
        WeatherFormat.formatWindLevelSpeed(5);
        arrayList.add(new Item(5, windClass, R.mipmap.bg_wind_force_05));
        windClass = getString(R.string.co_wind_class_7);
        WeatherFormat.formatWindLevelSpeed(6);
        arrayList.add(new Item(6, windClass, R.mipmap.bg_wind_force_06));
        windClass = getString(R.string.co_wind_class_8);
        WeatherFormat.formatWindLevelSpeed(7);
        arrayList.add(new Item(7, windClass, R.mipmap.bg_wind_force_07));
        windClass = getString(R.string.co_wind_class_9);
        WeatherFormat.formatWindLevelSpeed(8);
        arrayList.add(new Item(8, windClass, R.mipmap.bg_wind_force_08));
        windClass = getString(R.string.co_wind_class_10);
        WeatherFormat.formatWindLevelSpeed(9);
        arrayList.add(new Item(9, windClass, R.mipmap.bg_wind_force_09));
        windClass = getString(R.string.co_wind_class_11);
        WeatherFormat.formatWindLevelSpeed(10);
        arrayList.add(new Item(10, windClass, R.mipmap.bg_wind_force_10));
        windClass = getString(R.string.co_wind_class_12);
        WeatherFormat.formatWindLevelSpeed(11);
        arrayList.add(new Item(11, windClass, R.mipmap.bg_wind_force_11));
        windClass = getString(R.string.co_wind_class_13);
        WeatherFormat.formatWindLevelSpeed(12);
        arrayList.add(new Item(12, windClass, R.mipmap.bg_wind_force_12));
        // The adapter receives the finished list once; nothing here adds to it later.
        recyclerView.setAdapter(new WindLevelAdapter(arrayList));
        // The close button is wired on the inflated view before it is returned.
        view.findViewById(R.id.main_wind_level_close_btn).setOnClickListener(new SettingsClickListener(this, 7));
        return view;
    }
}
