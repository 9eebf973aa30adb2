/*
 * Forwards a failed connection status: YouTubePlayerView.a receives the view and the status, then
 * YouTubePlayerView.b is called with the view alone.
 */
package unnamed;

import com.google.android.youtube.player.YouTubePlayerView;

public final class ConnectionFailureHandler implements ConnectionStatusListener {

    final YouTubePlayerView playerView;

    public ConnectionFailureHandler(YouTubePlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onConnectionFailed(ConnectionStatus connectionStatus) {
        YouTubePlayerView.a(this.playerView, connectionStatus);
        YouTubePlayerView.b(this.playerView);
    }
}
