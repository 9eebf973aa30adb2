/*
 * Initialization outcome: the player and a restored flag on success, or a ConnectionStatus on
 * failure.
 */
package unnamed;

public interface PlayerInitializationListener {

    void onInitializationSuccess(YoutubeInitializer initializer, YoutubePlayerWrapper player, boolean restored);

    void onInitializationFailure(YoutubeInitializer initializer, ConnectionStatus error);
}
