/*
 * Server side of the service broker binder. asInterface picks a direct or proxied ServiceBroker
 * for a binder, and onTransact turns incoming transaction 1 into a connect call on the subclass.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServiceBrokerStub extends Binder implements ServiceBroker {

    /**
     * A null binder gives null. A binder whose queryLocalInterface returns a ServiceBroker lives
     * in this process and is used directly, skipping marshalling; any other binder is wrapped in
     * ServiceBrokerProxy.
     */
    public static ServiceBroker asInterface(IBinder binder) {
        ServiceBroker serviceBroker = null;
        if (binder != null) {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.youtube.player.internal.IServiceBroker");
            if (localInterface != null && (localInterface instanceof ServiceBroker)) {
                serviceBroker = (ServiceBroker) localInterface;
            } else {
                serviceBroker = new ServiceBrokerProxy(binder);
            }
        }
        return serviceBroker;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Starts true; only the default branch can change it, to whatever Binder.onTransact
        // returns for an unknown code.
        boolean result = true;

        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString("com.google.android.youtube.player.internal.IServiceBroker");
                break;
            case 1:
                data.enforceInterface("com.google.android.youtube.player.internal.IServiceBroker");
                IBinder callbacksBinder = data.readStrongBinder();
                ConnectionCallbacks connectionCallbacks;
                // A null callbacks binder reaches connect as null; otherwise the same choice as
                // asInterface applies, using a local implementation or wrapping the binder in a
                // proxy.
                if (callbacksBinder == null) {
                    connectionCallbacks = null;
                } else {
                    IInterface localInterface = callbacksBinder.queryLocalInterface("com.google.android.youtube.player.internal.IConnectionCallbacks");
                    if (localInterface != null && (localInterface instanceof ConnectionCallbacks)) {
                        connectionCallbacks = (ConnectionCallbacks) localInterface;
                    } else {
                        connectionCallbacks = new ConnectionCallbacksProxy(callbacksBinder);
                    }
                }

                // Java evaluates arguments left to right, so the reads follow the sender's write
                // order exactly: the int ID, three strings, then a presence int, followed by a
                // Bundle only when that int is nonzero.
                connect(connectionCallbacks,
                        data.readInt(),
                        data.readString(),
                        data.readString(),
                        data.readString(),
                        data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                break;
            default:
                result = super.onTransact(code, data, reply, flags);
                break;
        }
        return result;
    }

}
