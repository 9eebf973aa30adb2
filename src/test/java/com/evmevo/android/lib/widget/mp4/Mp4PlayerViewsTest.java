package com.evmevo.android.lib.widget.mp4;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.VideoPlaybackController;

/**
 * Both mp4 player views loop their clip (a seek to 0 near its end) and run the callback once
 * playback has begun.
 */
@RunWith(RobolectricTestRunner.class)
public class Mp4PlayerViewsTest {
    private static final int DURATION = 2000;
    private static final Uri CLIP = Uri.parse("http://127.0.0.1:18080/media/clip.mp4");

    private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Starts the controller on a playing view and checks it loops and calls back. */
    private void checkLoopsAndCallsBack(VideoPlaybackController controller, MediaPlayer player) throws Exception {
        assertTrue(player.isLooping());
        AtomicInteger calls = new AtomicInteger();
        controller.start(calls::incrementAndGet);
        idle(100);
        // The callback is polled on a timer thread and posted back to the view.
        for (int i = 0; i < 100 && calls.get() == 0; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(1, calls.get());

        // The emulated clock lands the end check exactly on the 200 ms window's edge; a real
        // player is a little further on by then.
        shadowOf(player).setCurrentPosition(50);
        controller.stop();
        idle(DURATION);
        assertTrue(player.isPlaying());
        assertTrue(player.getCurrentPosition() < DURATION / 2);
        assertEquals(1, calls.get());
    }

    private void playClip() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), CLIP),
                new ShadowMediaPlayer.MediaInfo(DURATION, 0));
    }

    @Test
    public void mp4PlayerViewLoopsAndCallsBack() throws Exception {
        playClip();
        Mp4PlayerView view = new Mp4PlayerView(mActivity, null);
        mActivity.setContentView(view);
        view.setVideoURI(CLIP);
        view.start();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        idle();
        checkLoopsAndCallsBack(view.getController(), VideoView.getMediaPlayer(view));
    }

    @Test
    public void textureMp4PlayerViewLoopsAndCallsBack() throws Exception {
        playClip();
        TextureMp4PlayerView view = new TextureMp4PlayerView(mActivity, null);
        mActivity.setContentView(view);
        view.setVideoURI(CLIP);
        view.start();
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        idle();
        checkLoopsAndCallsBack(view.getController(), TextureVideoView.getMediaPlayer(view));
    }
}
