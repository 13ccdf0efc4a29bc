package anim.spring;

/**
 * Makes three lifecycle callbacks empty and final, so subclasses implement only onUpdate.
 */
public abstract class NoOpSpringListener implements SpringListener {
    @Override
    public final void onActivate() {
    }

    @Override
    public final void onAtRest() {
    }

    @Override
    public final void onEndStateChange() {
    }
}
