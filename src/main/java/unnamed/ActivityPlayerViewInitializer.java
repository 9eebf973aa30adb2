/*
 * PlayerViewInitializer tied to a YouTubeBaseActivity; the public constructor ignores its byte
 * argument and delegates to the private one.
 */
package unnamed;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayerView;

public final class ActivityPlayerViewInitializer implements PlayerViewInitializer {

    final YouTubeBaseActivity activity;

    private ActivityPlayerViewInitializer(YouTubeBaseActivity activity) {
        this.activity = activity;
    }

    public ActivityPlayerViewInitializer(YouTubeBaseActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void initialize(YouTubePlayerView playerView) {
        // If c returns a view other than playerView, that view gets b(true) before a is called
        // with playerView. Afterwards d gates playerView.a() when above 0 and also playerView.b()
        // when 2 or more, so a d of 1 calls only a().
        if (YouTubeBaseActivity.c(this.activity) != null && YouTubeBaseActivity.c(this.activity) != playerView) {
            YouTubeBaseActivity.c(this.activity).b(true);
        }

        YouTubeBaseActivity.a(this.activity, playerView);
        if (YouTubeBaseActivity.d(this.activity) > 0) {
            playerView.a();
        }

        if (YouTubeBaseActivity.d(this.activity) >= 2) {
            playerView.b();
        }

    }

}
