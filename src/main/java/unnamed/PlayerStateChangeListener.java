/*
 * Player state events from loading to video end, with errors reported as YoutubeError.
 */
package unnamed;

public interface PlayerStateChangeListener {

    void onLoading();

    void onLoaded(String url);

    void onAdStarted();

    void onVideoStarted();

    void onVideoEnded();

    void onError(YoutubeError error);
}
