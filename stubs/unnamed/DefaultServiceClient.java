// Stand-in for the YouTube Android Player API's service client. Binding to the YouTube app's
// service is not possible here, so it binds nothing and reports a missing or disabled service to
// its listener.
package unnamed;

import android.content.Context;
import android.os.IBinder;

public class DefaultServiceClient implements YouTubeServiceClient {

    public DefaultServiceClient(Context context, String apiKey, String packageName, int version,
            ClientOptions options, ConnectionStatusListener listener) {
        ConnectionStatus status = ConnectionChecker.getConnectionStatus(context);
        if (status != ConnectionStatus.SUCCESS && listener != null) {
            listener.onConnectionFailed(status);
        }
    }

    @Override
    public IBinder getBinder() {
        // Nothing is bound, so there is no service binder.
        return null;
    }

    @Override
    public void setFullscreenAllowed(boolean fullscreenAllowed) {
        // No player to allow it on.
    }
}
