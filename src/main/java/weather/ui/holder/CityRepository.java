package weather.ui.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.apod.SkyData;

/**
 * Base of the main list's card holders. The binding is made from the holder's type argument by its
 * static bind(View), then bindData sets the card up once; skyData is the city data the card shows.
 */
public abstract class CityRepository<T extends ViewBinding> extends RecyclerView.ViewHolder {
    public T binding;
    public SkyData skyData;
    public final View view;
    /** Whether the card is shown for the current city. */
    public boolean visible = true;
    /** Whether the card's more-arrow shows its expanded state. */
    public boolean expanded;
    /** Margins of cards collapsed by hideCard, kept for showCard. */
    private final Map<View, int[]> hiddenMargins = new HashMap<>();

    @SuppressWarnings("unchecked")
    public CityRepository(View itemView) {
        super(itemView);
        this.view = itemView;
        Class<T> cls = bindingClass();
        if (cls != null) {
            try {
                Method method = cls.getDeclaredMethod("bind", View.class);
                binding = (T) method.invoke(null, itemView);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        bindData();
    }

    /**
     * The binding class named by the first type argument found up the class chain.
     */
    @SuppressWarnings("unchecked")
    public final Class<T> bindingClass() {
        Class<?> c = getClass();
        while (c != null && c != CityRepository.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<T>) arg;
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }

    /**
     * Sets the card up; runs once from the constructor, before the subclass's field initializers.
     */
    public void bindData() {
        bindContent();
    }

    public void bindContent() {
    }

    /**
     * Collapses a card that has nothing to show for the current city.
     */
    public final void hideCard(View card) {
        card.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = card.getLayoutParams();
        if (params != null) {
            params.height = 0;
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                if (!hiddenMargins.containsKey(card)) {
                    hiddenMargins.put(card, new int[]{margins.leftMargin, margins.topMargin,
                            margins.rightMargin, margins.bottomMargin});
                }
                margins.setMargins(0, 0, 0, 0);
            }
            card.setLayoutParams(params);
        }
    }

    /**
     * Shows a card collapsed by hideCard again.
     */
    public final void showCard(View card) {
        card.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = card.getLayoutParams();
        if (params != null && params.height == 0) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            card.setLayoutParams(params);
        }
        int[] saved = hiddenMargins.remove(card);
        if (saved != null && params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMargins(saved[0], saved[1], saved[2], saved[3]);
            card.setLayoutParams(params);
        }
    }

    /**
     * Gives a card the list's card look: no shadow, the content background, square corners.
     */
    public final void initCard(CardView card) {
        card.setCardElevation(0f);
        card.setUseCompatPadding(false);
        card.setPreventCornerOverlap(false);
        card.setRadius(0f);
    }

    public final void applyPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }
}
