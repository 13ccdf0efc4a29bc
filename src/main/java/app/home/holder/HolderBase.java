/*
 * Base for home-list holders that binds the item view by reflection and then calls initView once
 * from the constructor.
 */
package app.home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

import app.apod.SkyData;

public abstract class HolderBase<T extends ViewBinding> extends RecyclerView.ViewHolder {
    public T binding;
    public SkyData dataManager;

    /**
     * A subclass must extend HolderBase directly with a concrete binding type, as AqiHolder does,
     * or the generic lookup below fails; its field initializers run only after initView has
     * returned.
     */
    public HolderBase(View view) {
        super(view);
        Method method;
        // Resolve the binding class from the type argument and call its static bind(View)
        Class<T> cls = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            method = cls.getDeclaredMethod("bind", View.class);
            binding = (T) method.invoke(null, view);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e1) {
            // On failure binding stays null and initView is still called.
            e1.printStackTrace();
        }
        initView();
    }

    public abstract void initView();

}
