/*
 * Binder interface for three overlay events with no arguments: click, show and hide.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface OverlayCallbacks extends IInterface {

    void onClick() throws RemoteException;

    void onShow() throws RemoteException;

    void onHide() throws RemoteException;

}
