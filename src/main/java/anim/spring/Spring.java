/*
 * Holds one spring's state for SpringSystem: its position and velocity, goal, tension and friction
 * config, and the listeners notified each step. Each instance takes a sequential id from a static
 * counter, and SpringSystem looks springs up by this id.
 */
package anim.spring;

import java.util.concurrent.CopyOnWriteArraySet;

public final class Spring {
    public static int springCount = 0;

    public final PhysicsState position = new PhysicsState();
    public final PhysicsState savedState = new PhysicsState();
    public final PhysicsState tempState = new PhysicsState();
    public final SpringSystem system;
    public final String id;
    public boolean atRest = true;
    public CopyOnWriteArraySet<SpringListener> listeners = new CopyOnWriteArraySet<>();
    public SpringConfig config;
    public double goal;
    /**
     * Simulation time not yet consumed by whole 1 ms steps, kept between frames.
     */
    public double accumulator = 0;

    public Spring(SpringSystem system) {
        this.system = system;
        this.id = "spring:" + springCount++;
        SpringConfig springConfig = SpringConfig.defaultConfig;
        if (springConfig == null) {
            throw new IllegalArgumentException("springConfig is required");
        }
        config = springConfig;
    }

    public final boolean isAtRest() {
        double velocity = position.velocity;
        // At rest means a speed of at most 0.005 and either a distance to the goal of at most
        // 0.005 or zero tension. For example, velocity 0.003 at position 0.998 with goal 1 counts
        // as rest.
        return Math.abs(velocity) <= 0.005 && (Math.abs(goal - position.position) <= 0.005 || config.tension == 0);
    }

    public static final class PhysicsState {
        public double position;
        public double velocity;
    }
}
