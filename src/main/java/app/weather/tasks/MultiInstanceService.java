package app.weather.tasks;

import android.os.RemoteException;

/**
 * The service that passes table changes between the instances of the database in several
 * processes.
 */
public interface MultiInstanceService {

    /** Registers an instance by its database name; returns the id of the instance. */
    int registerCallback(Callback callback, String name) throws RemoteException;

    /** Tells the other instances that the tables changed in the instance with this id. */
    void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;

    /** Hears the tables that changed in another instance. */
    interface Callback {
        void onInvalidation(String[] tables) throws RemoteException;
    }
}
