/*
 * Routes clicks from several screens through one View.OnClickListener class. The action code picks
 * the case and the target is cast to that case's type, throwing ClassCastException on a mismatch.
 * Case 0 opens the air-quality city list inside a BaseAqiFragment through a back-stacked fragment
 * transaction, passing the theme to the new AqiCitiesFragment as an argument. The other cases
 * forward clicks, switch the data source, toggle a Mars adapter's unit flag or reload the radar.
 * Any code other than 0 to 5 is treated as a GoWeatherRadarLayout.
 */
package app.weather.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.thonor.ctshttqyg.R;

import app.home.holder.DailyHolder;
import app.weather.launch.ActivityLauncher;
import com.fenvaro.weather.app06.base.ui.activity.ActivityWeatherDaily;
import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.base.ui.datasource.DatasourceDailyDetailFragment;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import datasource.WeatherDetailFragment;
import mars.MarsDayAdapter;

/** Shared click listener; {@code action} selects the handler that runs on {@code target}. */
public final class WeatherClickRouterD implements View.OnClickListener {
    public final int action;
    public final Object target;

    public WeatherClickRouterD(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                BaseAqiFragment baseAqiFragment = (BaseAqiFragment) target;
                baseAqiFragment.updateCitiesVisibility(false);
                // getString needs the fragment to be attached and throws otherwise, so the title
                // is set only when isAdded is true.
                if (baseAqiFragment.isAdded()) {
                    baseAqiFragment.titleView.setText(baseAqiFragment.getString(R.string.Accu_Locations));
                }
                // If the main fragment exists, it is hidden and the list is added over it.
                // Otherwise the list is put into the container through replace. Both paths add the
                // change to the back stack and commit.
                Fragment mainFragment = baseAqiFragment.getChildFragmentManager().findFragmentByTag("BaseAqiMainFragment");
                if (mainFragment != null) {
                    // Hides the main fragment and adds the city list on top of it.
                    FragmentTransaction transaction = baseAqiFragment.createFragmentTransaction();
                    // Throws before any operation is queued when mainFragment is attached to
                    // another FragmentManager.
                    transaction.hide(mainFragment);
                    // The dark-theme flag travels as the IS_DARK_THEME argument, which
                    // AqiCitiesFragment reads in onCreateView to switch on dark text.
                    boolean isDarkTheme = baseAqiFragment.isDarkTheme;
                    Fragment aqiCitiesFragment = new AqiCitiesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_DARK_THEME", isDarkTheme);
                    aqiCitiesFragment.setArguments(bundle);
                    transaction.add(R.id.container_cities_view_id, aqiCitiesFragment, null);
                    // Putting the transaction on the back stack lets a back press undo it: the
                    // list is removed and the hidden main fragment is shown again.
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                } else {
                    FragmentTransaction transaction = baseAqiFragment.createFragmentTransaction();
                    boolean isDarkTheme2 = baseAqiFragment.isDarkTheme;
                    Fragment aqiCitiesFragment2 = new AqiCitiesFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("IS_DARK_THEME", isDarkTheme2);
                    aqiCitiesFragment2.setArguments(bundle2);
                    // replace removes whatever fragments already sit in the container before the
                    // city list is added.
                    transaction.replace(R.id.container_cities_view_id, aqiCitiesFragment2, null);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                }
            case 1:
                ActivityLauncher.startActivityWithAds(((DailyHolder) target).itemView.getContext(), ActivityWeatherDaily.class);
                break;
            case 2:
                ((ActivityWeatherManageBaseBinding) ((BaseActivity) (ActivityWeatherManageBase) target).viewBinding).locateBtn.callOnClick();
                break;
            case 3:
                DatasourceDailyDetailFragment datasourceDailyDetailFragment = (DatasourceDailyDetailFragment) target;
                // The activity's newDataSource is set to the same value before selectDataSource
                // runs, so the activity also holds source 3.
                datasourceDailyDetailFragment.activity.newDataSource = 3;
                datasourceDailyDetailFragment.selectDataSource(3);
                break;
            case 4:
                ((WeatherDetailFragment) target).binding.wwoLayout.callOnClick();
                break;
            case 5:
                MarsDayAdapter marsDayAdapter = ((MarsDayAdapter.DayHolder) target).this$0;
                // The holder's enclosing adapter holds the flag. After the toggle, every item is
                // rebound with the payload "ChangedTempUnit".
                marsDayAdapter.tempUnitSwitched = !marsDayAdapter.tempUnitSwitched;
                marsDayAdapter.notifyItemRangeChanged(0, marsDayAdapter.getItemCount(), "ChangedTempUnit");
                break;
            default:
                GoWeatherRadarLayout goWeatherRadarLayout = (GoWeatherRadarLayout) target;
                goWeatherRadarLayout.resetLayerView();
                // Default case: the layer view is always reset, but a new radar load at the stored
                // latitude and longitude starts only when none is in progress.
                if (!goWeatherRadarLayout.radarLoading) {
                    goWeatherRadarLayout.loadRadarAt(goWeatherRadarLayout.latitude, goWeatherRadarLayout.longitude);
                    break;
                }
                break;
        }
    }
}
