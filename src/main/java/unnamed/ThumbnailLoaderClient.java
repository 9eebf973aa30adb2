/*
 * Binder interface for thumbnail results: a bitmap and ID on load, or just the ID on error, each
 * with two boolean flags.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

public interface ThumbnailLoaderClient extends IInterface {

    void onThumbnailLoaded(Bitmap thumbnail, String videoId, boolean fromCache, boolean success) throws RemoteException;

    void onThumbnailError(String videoId, boolean fromCache, boolean success) throws RemoteException;

}
