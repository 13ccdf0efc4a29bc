package app.ui.listeners;

import com.fenvaro.weather.view.widget.view.TabLayoutListeningScroll;

/**
 * Shared stateless scroll listener of the settings list. Scrolling there needs no follow-up, so
 * the callback does nothing.
 */
public final class ComponentListProvider implements TabLayoutListeningScroll.OnScrollChangedListener {
    public static final ComponentListProvider INSTANCE_A = new ComponentListProvider();

    private ComponentListProvider() {
    }

    @Override
    public void onScrollChanged() {
    }
}
