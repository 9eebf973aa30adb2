/*
 * ClientLifecycle that also exposes its IBinder and a switch for allowing fullscreen.
 */
package unnamed;

import android.os.IBinder;

public interface YouTubeServiceClient extends ClientLifecycle {

    IBinder getBinder();

    void setFullscreenAllowed(boolean fullscreenAllowed);

}
