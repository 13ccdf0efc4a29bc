package listeners;

import app.tree.CityManager;

import callbacks.LoadingBackHandler;

import city.CityStore;

/**
 * Set as the loading dialog's callback once a city lookup has run for a while: Back then gives up
 * waiting, and the lookup's listener hears that the user cancelled (unless the result came first).
 */
public final class LookupTimeout extends LoadingBackHandler {

    public LookupTimeout(final CityManager.LookupHandler handler) {
        super(new CityStore.BackHandler() {
            @Override
            public boolean handleBack() {
                if (!handler.isDelivered()) {
                    handler.listener.onCancel(handler.city);
                }
                // Back is no longer blocked once the wait is given up.
                return false;
            }
        });
    }
}
