package app.common;

import android.view.Choreographer;
import android.view.View;

import anim.spring.FrameClock;
import anim.spring.NoOpSpringListener;
import anim.spring.Spring;
import anim.spring.SpringConfig;
import anim.spring.SpringListener;
import anim.spring.SpringSystem;

import java.util.Iterator;

public final class SpringAnimator {
  /**
   * Shows a hidden view with a springy scale-in. It returns null and does nothing if the view is
   * null or already VISIBLE.
   */
  public static Spring animateShow(View view) {
    if (view == null || view.getVisibility() == View.VISIBLE) {
      return null;
    }
    view.setVisibility(View.VISIBLE);
    SpringSystem springSystem = new SpringSystem(new FrameClock(Choreographer.getInstance()));
    Spring spring = new Spring(springSystem);
    // Registration rejects a spring whose id is already in this system.
    if (springSystem.springsById.containsKey(spring.id)) {
      throw new IllegalArgumentException("spring is already registered");
    }
    springSystem.springsById.put(spring.id, spring);
    Spring.PhysicsState physicsState = spring.position;
    // The scale starts at half size.
    physicsState.position = 0.5d;
    spring.system.activateSpring(spring.id);
    Iterator<SpringListener> it = spring.listeners.iterator();
    while (it.hasNext()) {
      it.next().onUpdate(spring);
    }
    // Pins goal and temp state to the start position with zero velocity, so the spring begins at
    // rest at 0.5.
    Spring.PhysicsState state = spring.position;
    double startPosition = state.position;
    spring.goal = startPosition;
    spring.tempState.position = startPosition;
    state.velocity = 0.0d;
    // bouncy scale-in spring constants
    double frictionTerm = (Math.pow(35.705882352941174d, 3.0d) * 4.4E-5d) - (Math.pow(35.705882352941174d, 2.0d) * 0.006d) + 12.854117647058823d;
    double friction = ((frictionTerm + 2.0d) * 0.5847750865051903d) + 0.004152249134948097d;
    spring.config = SpringConfig.fromOrigamiValues(35.705882352941174d, friction);
    NoOpSpringListener noOpSpringListener = new NoOpSpringListener() {
      @Override // anim.spring.NoOpSpringListener
      public final void onUpdate(Spring updated) {
        float scale = (float) updated.position.position;
        view.setScaleX(scale);
        view.setScaleY(scale);
      }
    };
    // Added after the initial onUpdate loop, so scaling starts only with later spring updates.
    spring.listeners.add(noOpSpringListener);
    // goal is 0.5 here, so this branch always runs: it sets the goal to 1, reactivates the spring
    // and calls onEndStateChange on the scaling listener.
    if (spring.goal != 1.0d || !spring.isAtRest()) {
      double currentPosition = spring.position.position;
      spring.goal = 1.0d;
      spring.system.activateSpring(spring.id);
      Iterator<SpringListener> endIterator = spring.listeners.iterator();
      while (endIterator.hasNext()) {
        endIterator.next().onEndStateChange();
      }
    }
    return spring;
  }
}
