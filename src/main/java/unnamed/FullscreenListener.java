/*
 * Binder interface with a single call reporting a fullscreen flag.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface FullscreenListener extends IInterface {

    void onFullscreen(boolean fullscreen) throws RemoteException;

}
