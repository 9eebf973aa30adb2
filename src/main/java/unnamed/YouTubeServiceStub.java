/*
 * Server side of the top-level service binder. asInterface chooses a local or proxied
 * YouTubeService, and onTransact decodes transactions 1 to 3 into getServiceBinder,
 * createThumbnailLoader and setPlaybackEnabled.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class YouTubeServiceStub extends Binder implements YouTubeService {

    /**
     * A null binder gives null. A same-process implementation found by queryLocalInterface is
     * returned directly, and any other binder is wrapped in YouTubeServiceProxy.
     */
    public static YouTubeService asInterface(IBinder binder) {
        YouTubeService youTubeService = null;
        if (binder != null) {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.youtube.player.internal.IYouTubeService");
            if (localInterface != null && (localInterface instanceof YouTubeService)) {
                youTubeService = (YouTubeService) localInterface;
            } else {
                youTubeService = new YouTubeServiceProxy(binder);
            }
        }
        return youTubeService;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Stays true for every known code; only an unknown code takes Binder.onTransact's result.
        boolean result = true;

        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString("com.google.android.youtube.player.internal.IYouTubeService");
                break;
            case 1:
                data.enforceInterface("com.google.android.youtube.player.internal.IYouTubeService");
                IBinder serviceBinder = getServiceBinder();
                // The no-exception header is written before the binder because the caller's
                // readException consumes that header first and only then reads the result.
                reply.writeNoException();
                reply.writeStrongBinder(serviceBinder);
                break;
            case 2:
                data.enforceInterface("com.google.android.youtube.player.internal.IYouTubeService");
                IBinder iBinder = data.readStrongBinder();
                ThumbnailLoaderClient thumbnailLoaderClient = null;
                // A null client binder reaches createThumbnailLoader as null. Otherwise a local
                // ThumbnailLoaderClient is used directly, or the binder is wrapped in
                // ThumbnailLoaderClientProxy.
                if (iBinder != null) {
                    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.youtube.player.internal.IThumbnailLoaderClient");
                    if (localInterface != null && (localInterface instanceof ThumbnailLoaderClient)) {
                        thumbnailLoaderClient = (ThumbnailLoaderClient) localInterface;
                    } else {
                        thumbnailLoaderClient = new ThumbnailLoaderClientProxy(iBinder);
                    }
                }

                ThumbnailLoader thumbnailLoader = createThumbnailLoader(thumbnailLoaderClient);
                reply.writeNoException();
                // A null loader is sent as a null binder, so the caller can tell that none was
                // created.
                reply.writeStrongBinder(thumbnailLoader != null ? thumbnailLoader.asBinder() : null);
                break;
            case 3:
                data.enforceInterface("com.google.android.youtube.player.internal.IYouTubeService");
                // Any nonzero int means enabled.
                setPlaybackEnabled(data.readInt() != 0);
                reply.writeNoException();
                break;
            default:
                result = super.onTransact(code, data, reply, flags);
                break;
        }
        return result;
    }

}
