/*
 * Binder interface for a thumbnail loader: load by video ID with an optional int hint, step next
 * or previous, clear and release.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ThumbnailLoader extends IInterface {

    void loadThumbnail(String videoId) throws RemoteException;

    void loadThumbnail(String videoId, int levelHint) throws RemoteException;

    void next() throws RemoteException;

    void previous() throws RemoteException;

    void clear() throws RemoteException;

    void release() throws RemoteException;

}
