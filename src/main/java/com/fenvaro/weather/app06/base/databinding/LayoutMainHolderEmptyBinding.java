/*
 * Binds a layout whose root is the only view it references, so bind does no child lookups. It only
 * null-checks, casts and wraps the view it receives, and both inflate overloads go through it.
 */
package com.fenvaro.weather.app06.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.thonor.ctshttqyg.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMainHolderEmptyBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the one cast view for both
     * constructor arguments.
     */
    public final ConstraintLayout holderEmptyLayout;

    private LayoutMainHolderEmptyBinding(ConstraintLayout rootView,
            ConstraintLayout holderEmptyLayout) {
        this.rootView = rootView;
        this.holderEmptyLayout = holderEmptyLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutMainHolderEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutMainHolderEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the view is added to it below, and only when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.layout_main_holder_empty, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static LayoutMainHolderEmptyBinding bind(View rootView) {
        // There is no child id to report here, so a null root fails with the parameter name
        // instead of a resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        ConstraintLayout holderEmptyLayout = (ConstraintLayout) rootView;

        return new LayoutMainHolderEmptyBinding((ConstraintLayout) rootView, holderEmptyLayout);
    }
}
