/*
 * Shares the latest `MarsWeaBean` across the whole process through one static `LiveData` that
 * starts as null, so instances of this `ViewModel` hold no state of their own.
 */
package com.fenvaro.weather.view.mars;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MarsWeaViewModel extends ViewModel {
    private static final MutableLiveData<MarsWeaBean>  marsWeaBeanMutableLiveData = new MutableLiveData<>(null);

    public static LiveData<MarsWeaBean> getMarsWeaBeanMutableLiveData() {
        return marsWeaBeanMutableLiveData;
    }

    public static void setMarsWeaBean(MarsWeaBean marsWeaBean) {
        // `LiveData.setValue` must run on the main thread.
        marsWeaBeanMutableLiveData.setValue(marsWeaBean);
    }
}
