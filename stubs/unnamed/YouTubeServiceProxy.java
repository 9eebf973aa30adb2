// Stand-in for the YouTube Android Player API's IYouTubeService proxy: codes 1-3 in the order
// YouTubeServiceStub reads and writes them.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

final class YouTubeServiceProxy implements YouTubeService {

    private IBinder remote;

    YouTubeServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder getServiceBinder() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.youtube.player.internal.IYouTubeService");
            this.remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readStrongBinder();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /**
     * Only a loader living in this process can be used; otherwise null.
     */
    @Override
    public final ThumbnailLoader createThumbnailLoader(ThumbnailLoaderClient client) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.youtube.player.internal.IYouTubeService");
            data.writeStrongBinder(client != null ? client.asBinder() : null);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            IBinder binder = reply.readStrongBinder();
            // A binder from another process gives null here, unlike an AIDL-generated proxy such
            // as the library's, whose asInterface wraps a remote binder in a proxy instead of
            // needing a local interface.
            IInterface loader = binder == null ? null : binder.queryLocalInterface("com.google.android.youtube.player.internal.IThumbnailLoader");
            return loader instanceof ThumbnailLoader ? (ThumbnailLoader) loader : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void setPlaybackEnabled(boolean isEnabled) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.youtube.player.internal.IYouTubeService");
            data.writeInt(isEnabled ? 1 : 0);
            this.remote.transact(3, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}
