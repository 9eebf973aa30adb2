/*
 * VideoPlaybackController first posts this Runnable 30 ms after start. Each run reschedules itself
 * through the controls so that it fires again about 200 ms before the video ends, until the
 * controller is stopped.
 */
package unnamed;

class PlaybackPositionChecker implements Runnable {

    final VideoPlaybackController controller;

    PlaybackPositionChecker(VideoPlaybackController playbackController) {
        controller = playbackController;
    }

    // Seeks back to the start once playback is within 200 ms of the end.
    @Override
    public void run() {
        try {
            if (controller.controls.isPlaying()) {
                int playbackPosition = controller.controls.getPosition();
                int duration = controller.controls.getDuration();

                // Nothing reschedules the check when the duration is under 1000 ms, when the
                // player is not playing, or after an exception, so checking ends there. Example
                // with duration 5000: at position 1000 the next run comes in 3800 ms; at position
                // 4850 it seeks to 0 and the next run comes in 4800 ms.
                if (duration >= 1000) {   
                    if (playbackPosition > duration - 200) {
                        controller.controls.seekTo(0);
                        if (!controller.stopped) {
                            controller.controls.postTaskDelayed(this, duration - 200);
                        }
                    } else if (!controller.stopped) {
                        controller.controls.postTaskDelayed(this, duration - 200 - playbackPosition);
                    }
                }
            }

        } catch (Exception ex) {
            // ignore
        }
    }
}
