package anim.spring;

/**
 * Callbacks a SpringSystem step fires for a spring: activation, update and settling.
 */
public interface SpringListener {

    void onUpdate(Spring spring);

    void onEndStateChange();

    void onActivate();

    void onAtRest();
}
