/*
 * PlayerViewInitializer holding a support fragment; the public constructor ignores its byte
 * argument.
 */
package unnamed;

import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.android.youtube.player.YouTubePlayerView;

public final class FragmentPlayerViewInitializer implements PlayerViewInitializer {

    final YouTubePlayerSupportFragment fragment;

    private FragmentPlayerViewInitializer(YouTubePlayerSupportFragment fragment) {
        this.fragment = fragment;
    }

    public FragmentPlayerViewInitializer(YouTubePlayerSupportFragment fragment, byte unused) {
        this(fragment);
    }

    /**
     * Empty body: neither the fragment nor the given view is touched, unlike the activity-based
     * initializer.
     */
    @Override
    public final void initialize(YouTubePlayerView playerView) {
    }
}
