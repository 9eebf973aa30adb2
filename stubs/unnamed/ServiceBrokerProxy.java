// Stand-in for the YouTube Android Player API's IServiceBroker proxy: writes connect() in the
// order ServiceBrokerStub reads it.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends connect() to the held binder as transaction 1, writing the arguments in a fixed order and
 * rethrowing any exception the reply carries.
 */
final class ServiceBrokerProxy implements ServiceBroker {

    private IBinder remote;

    ServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final void connect(ConnectionCallbacks callbacks, int serviceId, String clientPackageName, String developerKey, String accountName, Bundle extras) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.youtube.player.internal.IServiceBroker");
            data.writeStrongBinder(callbacks != null ? callbacks.asBinder() : null);
            data.writeInt(serviceId);
            data.writeString(clientPackageName);
            data.writeString(developerKey);
            data.writeString(accountName);
            if (extras != null) {
                data.writeInt(1);
                extras.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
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
