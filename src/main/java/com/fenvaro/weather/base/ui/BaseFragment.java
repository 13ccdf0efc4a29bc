/*
 * Inflates the fragment's view from the ViewBinding type T by calling T's static
 * inflate(LayoutInflater, ViewGroup, boolean) through reflection, then keeps the binding in a
 * field. Once the view is created, initViews and then initData run. View models get empty default
 * creation extras.
 */
package com.fenvaro.weather.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import androidx.viewbinding.ViewBinding;

/**
 * Concrete fragments must extend BaseFragment directly with a concrete binding class as T, since
 * onCreateView reads T from getGenericSuperclass.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    /**
     * Set in onCreateView and null before it runs.
     */
    public T binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        Class<T> type = (Class<T>) parameterizedType.getActualTypeArguments()[0];
        // 反射调用泛型参数类的 inflate 方法创建布局
        try {
            Method method = type.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // attachToParent is false because the fragment manager attaches the returned root. If
            // reflection fails, the error is rethrown as a RuntimeException.
            binding = (T) method.invoke(null, inflater, container, false);
            if (binding != null) {
                return binding.getRoot();
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
        // Reached only when inflate returns null, leaving the fragment without a view.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every onViewCreated, so both hooks repeat whenever the fragment's view is
        // recreated.
        initViews();
        initData();
    }

    public abstract void initViews();

    public abstract void initData();

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Default view model factories therefore receive none of the extras the Fragment default
        // would supply.
        return CreationExtras.Empty.INSTANCE;
    }
}
