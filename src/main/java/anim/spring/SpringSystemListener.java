package anim.spring;

/**
 * Told before and after each step of a SpringSystem.
 */
public interface SpringSystemListener {

    void onPreStep();

    void onPostStep();
}
