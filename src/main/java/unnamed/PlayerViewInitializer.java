/*
 * A single hook run against a YouTubePlayerView: the activity initializer acts on it, and the
 * fragment initializer leaves it alone.
 */
package unnamed;

import com.google.android.youtube.player.YouTubePlayerView;

public interface PlayerViewInitializer {

    void initialize(YouTubePlayerView playerView);

}
