/*
 * Fallback PlayerFactory. The client gets the context's own package name and the version code read
 * by PlayServicesVersion, and a player is made by passing that client's binder to
 * YouTubePlayerFactory.create, which may throw YouTubeInitException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class DefaultPlayerFactory extends PlayerFactory {

    @Override
    public final YouTubeServiceClient createClient(Context context, String apiKey, ClientOptions options, ConnectionStatusListener lifecycleListener) {
        return new DefaultServiceClient(context, apiKey, context.getPackageName(), PlayServicesVersion.getVersionCode(context), options, lifecycleListener);
    }

    @Override
    public final YouTubePlayerService createPlayer(Activity activity, YouTubeServiceClient client) throws YouTubeInitException {
        return YouTubePlayerFactory.create(activity, client.getBinder());
    }

}
