// Stand-in for the YouTube Android Player API's YouTubePlayer.Provider: what a player fragment or
// view offers to start a player.
package unnamed;

public interface YoutubeInitializer {

    void initialize(String apiKey, PlayerInitializationListener listener);
}
