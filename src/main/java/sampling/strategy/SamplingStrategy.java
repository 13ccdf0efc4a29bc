/*
 * Contract for a position-stepping sampler: stepping, trigger checks, a sampling gate, rewind and
 * lifecycle hooks.
 */
package sampling.strategy;

public interface SamplingStrategy {
    boolean advance(boolean trigger);

    boolean checkTrigger(boolean shouldTrigger);

    void onFinish();

    void onResume();

    void onStart();

    void onStop();

    void pause();

    void rewind();

    boolean shouldSample();
}
