/*
 * Binder callback interface with one call delivering a package name and a service IBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ConnectionCallbacks extends IInterface {

    void onConnected(String packageName, IBinder serviceBinder) throws RemoteException;

}
