/*
 * Client-side proxy that marshals both result callbacks into synchronous binder transactions, code
 * 1 for a loaded thumbnail and code 2 for an error. Each transaction starts with the interface
 * token, and both parcels are recycled in finally blocks.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ThumbnailLoaderClientProxy implements ThumbnailLoaderClient {

    private IBinder remote;

    ThumbnailLoaderClientProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final void onThumbnailLoaded(Bitmap thumbnail, String videoId, boolean fromCache, boolean success) throws RemoteException {
        int i = 1;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.youtube.player.internal.IThumbnailLoaderClient");
            // A presence int comes before the bitmap, 1 followed by its parcel or a bare 0 for
            // null, so the receiver knows whether to read one.
            if (thumbnail != null) {
                data.writeInt(1);
                thumbnail.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }

            data.writeString(videoId);
            data.writeInt(fromCache ? 1 : 0);
            // i starts at 1 and drops to 0 when success is false, the same 1 or 0 encoding used
            // for fromCache.
            if (!success) {
                i = 0;
            }

            data.writeInt(i);
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final void onThumbnailError(String videoId, boolean fromCache, boolean success) throws RemoteException {
        int i = 1;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.youtube.player.internal.IThumbnailLoaderClient");
            // The error layout has no bitmap slot: token, ID, then the two flags as ints.
            data.writeString(videoId);
            data.writeInt(fromCache ? 1 : 0);
            if (!success) {
                i = 0;
            }

            data.writeInt(i);
            // Transaction code 2 tells the error call apart from onThumbnailLoaded's code 1.
            this.remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

}
