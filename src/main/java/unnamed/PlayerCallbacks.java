/*
 * Binder interface for player events: buffering on or off, play, pause, stop and a seek with one
 * int argument.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface PlayerCallbacks extends IInterface {

    void onBuffering(boolean isBuffering) throws RemoteException;

    void onPlay() throws RemoteException;

    void onPaused() throws RemoteException;

    void onStopped() throws RemoteException;

    void onSeekTo(int arg) throws RemoteException;

}
