/*
 * Runnable that reports the outcome of one city lookup to the lookup's callback: success with the
 * query and result, or failure with the query alone.
 */
package app.tree;

/**
     * 事件分发
     */
    public final class CallbackDispatchTask implements Runnable {

        public CallbackDispatchTask(CityManager.CityLookupCallback cityLookupCallback) {
            this.request = cityLookupCallback;
        }
        public final CityManager.CityLookupCallback request;

        @Override
        public final void run() {
            // Only a null result counts as failure; any non-null result, even an empty one, goes
            // to onSucceed.
            if (this.request.result == null) {
                this.request.callback.onFailed(this.request.query);
            } else {
                this.request.callback.onSucceed(this.request.query, this.request.result);
            }
        }
    }
