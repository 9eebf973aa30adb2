/*
 * Binder interface with one call, connect, which takes callbacks, a service ID, a package name, a
 * key, an account name and an optional Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceBroker extends IInterface {

    void connect(ConnectionCallbacks callbacks, int serviceId, String clientPackageName, String developerKey, String accountName, Bundle extras) throws RemoteException;

}
