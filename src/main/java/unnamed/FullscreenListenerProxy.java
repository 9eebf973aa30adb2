/*
 * Client-side proxy that marshals onFullscreen into transaction 1: the interface token, then the
 * flag as 1 or 0, sent synchronously with flags 0.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class FullscreenListenerProxy implements FullscreenListener {

    private IBinder remote;

    FullscreenListenerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final void onFullscreen(boolean fullscreen) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.youtube.player.internal.IOnFullscreenListener");
            data.writeInt(fullscreen ? 1 : 0);
            this.remote.transact(1, data, reply, 0);
            // Rethrows any exception the remote side recorded in the reply.
            reply.readException();
        } finally {
            // Runs even when transact or readException throws, so both pooled parcels are always
            // returned.
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

}
