/*
 * Chooses one process-wide factory during class initialization and hands it out through
 * getInstance; subclasses create service clients and players.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class PlayerFactory {

    private static final PlayerFactory instance = createInstance();

    public static PlayerFactory getInstance() {
        return instance;
    }

    private static PlayerFactory createInstance() {
        PlayerFactory factory;
        try {
            // Prefers the locally linked factory when that class can be loaded, otherwise falls
            // back to DefaultPlayerFactory. A class that is found but cannot be instantiated
            // throws IllegalStateException, which during static initialization surfaces as
            // ExceptionInInitializerError.
            factory = Class.forName("com.google.android.youtube.api.locallylinked.LocallyLinkedFactory").asSubclass(PlayerFactory.class).newInstance();
        } catch (ClassNotFoundException e) {
            factory = new DefaultPlayerFactory();
        } catch (InstantiationException e) {
            throw new IllegalStateException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }

        return factory;
    }

    public abstract YouTubeServiceClient createClient(Context context, String apiKey, ClientOptions clientOptions, ConnectionStatusListener connectionStatusListener);

    public abstract YouTubePlayerService createPlayer(Activity activity, YouTubeServiceClient youTubeServiceClient) throws YouTubeInitException;

}
