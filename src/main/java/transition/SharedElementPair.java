package transition;

import androidx.core.util.Pair;

/**
 * A shared element of an activity transition: the view and its transition name.
 */
public class SharedElementPair<F, S> extends Pair<F, S> {
    public SharedElementPair(F first, S second) {
        super(first, second);
    }
}
