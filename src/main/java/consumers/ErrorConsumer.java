package consumers;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Error end of a subscription whose failure only needs to be logged.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        Log.e("ErrorConsumer", "accept: ", throwable);
    }
}
