/*
 * Drives looping playback through a PlayerControls. The constructor makes the player loop once
 * prepared; start posts a PlaybackPositionChecker and, when given a callback, polls with a
 * OneShotTask on a Timer. stop cancels the timer and sets stopped so the checker stops
 * rescheduling, and measureSize lets the owning view apply a fixed or aspect-scaled video size.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

import java.util.Timer;

public class VideoPlaybackController {
    /**
     * PlaybackPositionChecker reads this before each reschedule; start sets it false and stop sets
     * it true.
     */
    boolean stopped = false;
    private boolean sizeFixed;
    private Timer timer;
    PlayerControls controls;
    private Point videoSize;

    public VideoPlaybackController(PlayerControls controls) {
        this.sizeFixed = false;

        this.controls = controls;
        this.controls.setPreparedListener(new LoopOnPreparedListener(this));
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        this.stopped = true;
    }

    public void setVideoSize(int width, int height, boolean fixed) {
        if (videoSize == null) {
            videoSize = new Point();
        }
        sizeFixed = fixed;
        videoSize.set(width, height);
    }

    /**
     * Does nothing while a timer exists, so repeated calls without stop add no second checker or
     * poller.
     */
    public void start(Runnable callback) {
        if (timer == null) {
            timer = new Timer();
            stopped = false;

            controls.postTaskDelayed(new PlaybackPositionChecker(this), 30L);
            if (callback != null) {
                timer.scheduleAtFixedRate(new OneShotTask(this, callback), 0L, 10L);
            }

        }
    }

    /** Returns true when the caller still has to measure the view itself. */
    public boolean measureSize(int widthMeasureSpec, int heightMeasureSpec) {
        if (videoSize == null) {
            return true;
        }

        if (sizeFixed) {
            controls.setVideoSize(videoSize.x, videoSize.y);
            return false;
        } else if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            // The height follows the video's aspect ratio: a 1280x720 video measured at width 1080
            // gets a scale of 0.5625 and a height of 607.
            float scale = (videoSize.y * 1.0F) / videoSize.x;
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            controls.setVideoSize(width, (int) (scale * width));
            return false;
        }
        
        return true;
    }
}
