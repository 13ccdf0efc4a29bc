/*
 * Steps a set of springs through time, paced by a frame clock. activateSpring adds a registered
 * spring to the active set and starts the clock if the system was idle. Each clock frame calls
 * advanceSprings, which integrates every unsettled active spring in fixed 1 ms Runge-Kutta steps,
 * drops the settled ones, and stops the clock once the set is empty. The constructor stores itself
 * in the clock's springSystem field so the clock can call back. System listeners get a hook before
 * and after each frame's step.
 */
package anim.spring;

import renderer.WallpaperRenderer;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SpringSystem {
    /**
     * activateSpring finds only springs present here; an unknown id throws.
     */
    public final HashMap<String, Spring> springsById = new HashMap<>();

    /**
     * A copy-on-write set, so springs can be removed while advanceSprings iterates over it.
     */
    public final CopyOnWriteArraySet<Spring> activeSprings = new CopyOnWriteArraySet<>();

    public final CopyOnWriteArraySet<SpringSystemListener> listeners = new CopyOnWriteArraySet<>();

    public final WallpaperRenderer frameClock;
    /**
     * True while the clock is stopped, so activateSpring starts the clock only on the first
     * activation.
     */
    public boolean idle = true;

    public SpringSystem(WallpaperRenderer frameClock) {
        this.frameClock = frameClock;
        frameClock.springSystem = this;
    }

    public final void activateSpring(String id) {
        Spring spring = springsById.get(id);

        if (spring == null) {
            throw new IllegalArgumentException("springId " + id + " does not reference a registered spring");
        }
        this.activeSprings.add(spring);
        if (this.idle) {
            this.idle = false;
            frameClock.start();
        }
    }

    public final void advanceSprings(double timeDeltaMs) {
        // Notify SpringSystem listeners of the start of the step.
        for (SpringSystemListener listener : this.listeners) {
            listener.onPreStep();
        }

        // Advance any active springs.
        for (Spring spring : this.activeSprings) {
            // A spring leaves the set only when both its measured state and its atRest flag say
            // rest. A spring whose flag is still false gets one more step, which sets the flag and
            // fires onAtRest.
            if (!(spring.isAtRest() && spring.atRest)) {
                // Converts milliseconds to seconds, so a 16 ms frame becomes 0.016.
                advanceSpring(spring, timeDeltaMs / 1000.0);
            } else {
                this.activeSprings.remove(spring);
            }
        }
        if (this.activeSprings.isEmpty()) {
            this.idle = true;
        }
        // Notify SpringSystem listeners of the step.
        for (SpringSystemListener listener : this.listeners) {
            listener.onPostStep();
        }
        if (this.idle) {
            // The clock stops only after post-step listeners have run, so they still see the final
            // step.
            frameClock.stop();
        }
    }

    private void advanceSpring(Spring spring, double realDeltaTime) {
        boolean isAtRest = spring.isAtRest();
        boolean wasAtRest = spring.atRest;

        if (isAtRest && wasAtRest) {
            return;
        }
        double adjustedDeltaTime = realDeltaTime;

        // Caps a frame at 64 ms, so a 500 ms stall advances the physics by only 64 ms instead of
        // jumping far ahead.
        if (adjustedDeltaTime > 0.064) {
            adjustedDeltaTime = 0.064;
        }

        // Time left over below 1 ms stays in the accumulator for the next frame.
        spring.accumulator += adjustedDeltaTime;

        SpringConfig config = spring.config;
        double tension = config.tension;
        double friction = config.friction;
        double position1 = spring.position.position;

        double velocity1 = spring.position.velocity;
        double nextPosition1 = spring.tempState.position;
        double nextVelocity1 = spring.tempState.velocity;

        // Fixed 1 ms Runge-Kutta steps; the state before the last step is kept for interpolation.
        while (spring.accumulator >= 0.001) {
            spring.accumulator -= 0.001;
            // The check runs after the subtraction, so it is true on the last iteration. With
            // 0.0025 s pending, the save happens on the second pass and leaves 0.0005.
            if (spring.accumulator < 0.001) {
                spring.savedState.position = position1;
                spring.savedState.velocity = velocity1;
            }
            double goalPosition = spring.goal;

            // The acceleration model is tension times distance to the goal minus friction times
            // velocity. Each iteration evaluates it at several trial states within one 1 ms step.
            double tat = (goalPosition - nextPosition1) * tension - friction * velocity1;
            double dvt = velocity1 + tat * 0.001 * 0.5;
            double dat = (goalPosition - (position1 + velocity1 * 0.001 * 0.5)) * tension - friction * dvt;
            double dvt2 = velocity1 + dat * 0.001 * 0.5;
            double dat2 = (goalPosition - (position1 + dvt * 0.001 * 0.5)) * tension - friction * dvt2;
            nextPosition1 = position1 + dvt2 * 0.001;
            nextVelocity1 = velocity1 + dat2 * 0.001;
            double nextAcceleration = (goalPosition - nextPosition1) * tension - friction * nextVelocity1;
            // Weights of 1, 2, 2 and 1, divided by 6, combine the four slope estimates, as in the
            // usual fourth-order Runge-Kutta average.
            position1 += ((dvt + dvt2) * 2.0 + velocity1 + nextVelocity1) * 0.16666666666666666 * 0.001;
            velocity1 += ((dat + dat2) * 2.0 + tat + nextAcceleration) * 0.16666666666666666 * 0.001;
        }

        // The last end-of-step estimate is stored here and read back as the starting estimate on
        // the next frame.
        spring.tempState.position = nextPosition1;
        spring.tempState.velocity = nextVelocity1;

        spring.position.position = position1;
        spring.position.velocity = velocity1;

        // With time left over, position and velocity are blended linearly by the fraction of a
        // step still pending. For example, an accumulator of 0.0005 gives weight 0.5, halfway
        // between savedState and the new state.
        if (spring.accumulator > 0.0) {
            double tempVelocity = spring.accumulator / 0.001;
            Spring.PhysicsState savedState = spring.savedState;
            double tempPosition = savedState.position;
            double d = position1 * tempVelocity + tempPosition * (1.0 - tempVelocity);
            spring.position.position = d;
            double x = savedState.velocity;
            double dx = velocity1 * tempVelocity + x * (1.0 - tempVelocity);
            spring.position.velocity = dx;
        }

        // Settling snaps the position to the goal when there is tension; for a spring without
        // tension, the goal moves to where the spring stopped.
        if (spring.isAtRest()) {
            if (tension > 0.0) {
                spring.position.position = spring.goal;
            } else {
                spring.goal = spring.position.position;
            }
            if (0.0 != spring.position.velocity) {
                spring.position.velocity = 0.0;

                // Zeroing a nonzero velocity re-adds the spring to the active set and restarts the
                // clock if it was idle.
                spring.system.activateSpring(spring.id);
            }

            isAtRest = true;
        }

        boolean notifyActivate = false;
        // A true atRest on entry means this step woke the spring, so onActivate fires. If the
        // spring also settles in the same step, both notices fire.
        if (spring.atRest) {
            spring.atRest = false;
            notifyActivate = true;
        }

        boolean notifyAtRest = false;
        if (isAtRest) {
            spring.atRest = true;
            notifyAtRest = true;
        }

        // For each listener the order is activate, then update, then at rest.
        for (SpringListener listener : spring.listeners) {
            if (notifyActivate) {
                listener.onActivate();
            }

            listener.onUpdate(spring);

            if (notifyAtRest) {
                listener.onAtRest();
            }
        }

    }

}
