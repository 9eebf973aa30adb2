/*
 * Receiving side of the fullscreen listener: subclasses supply onFullscreen, and onTransact
 * unpacks incoming binder calls into it.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class FullscreenListenerStub extends Binder implements FullscreenListener {

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result = false;
        switch (code) {
            // Answers descriptor queries with the same token that transaction 1 checks.
            case INTERFACE_TRANSACTION:
                reply.writeString("com.google.android.youtube.player.internal.IOnFullscreenListener");
                result = true;
                break;
            case 1:
                data.enforceInterface("com.google.android.youtube.player.internal.IOnFullscreenListener");
                // Any nonzero int counts as true, matching the proxy's 1 or 0 encoding;
                // enforceInterface throws SecurityException if the token differs.
                onFullscreen(data.readInt() != 0);
                reply.writeNoException();
                result = true;
                break;
            default:
                result = super.onTransact(code, data, reply, flags);
                break;
        }
        return result;
    }

}
