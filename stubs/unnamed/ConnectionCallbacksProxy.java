// Stand-in for the YouTube Android Player API's IConnectionCallbacks proxy (code 1: package name,
// service binder).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ConnectionCallbacksProxy implements ConnectionCallbacks {

    private IBinder remote;

    ConnectionCallbacksProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final void onConnected(String packageName, IBinder serviceBinder) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.youtube.player.internal.IConnectionCallbacks");
            data.writeString(packageName);
            data.writeStrongBinder(serviceBinder);
            this.remote.transact(1, data, reply, 0);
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
