/*
 * Implements CrashReporter by passing each message to the view's logger, with MP4_CRASH as both
 * leading arguments; when the view has no logger, the message is dropped.
 */
package unnamed;

import com.evmevo.android.lib.widget.mp4.TextureVideoView;

public class CrashLogger implements CrashReporter {

    final TextureVideoView view;

    public CrashLogger(TextureVideoView textureView) {
        view = textureView;
    }

    @Override
    public void report(String message) {
        if (TextureVideoView.getLogger(view) != null)
            TextureVideoView.getLogger(view).log("MP4_CRASH", "MP4_CRASH", message);
    }
}
