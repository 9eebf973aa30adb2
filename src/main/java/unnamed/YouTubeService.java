/*
 * Binder interface of the top-level service: it hands out another binder, creates a thumbnail
 * loader for a client and toggles playback.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface YouTubeService extends IInterface {

    IBinder getServiceBinder() throws RemoteException;

    ThumbnailLoader createThumbnailLoader(ThumbnailLoaderClient client) throws RemoteException;

    void setPlaybackEnabled(boolean isEnabled) throws RemoteException;

}
