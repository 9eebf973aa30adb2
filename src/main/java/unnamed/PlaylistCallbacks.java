/*
 * Binder interface for playlist events; only video and playlist changes carry an argument, the new
 * ID as a String.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface PlaylistCallbacks extends IInterface {

    void onPrevious() throws RemoteException;

    void onNext() throws RemoteException;

    void onPlaylistEnded() throws RemoteException;

    void onPlaylistStarted() throws RemoteException;

    void onVideoChanged(String videoId) throws RemoteException;

    void onPlaylistChanged(String playlistId) throws RemoteException;

}
