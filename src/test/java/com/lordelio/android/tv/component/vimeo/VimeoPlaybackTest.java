/*
 * Plays a Vimeo post end to end. open() serves a data file with one post of source vimeo plus the
 * given Vimeo configs, taps the launcher's top card, and builds VimeoActivity from the started
 * Intent. The activity fetches the clip's config from the stub server. The tests check that the
 * player gets that config's mp4 and starts at 7000 ms, and that with no config the activity toasts
 * and finishes.
 */
package com.lordelio.android.tv.component.vimeo;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;

import com.evmevo.android.lib.widget.mp4.VideoView;
import com.lordelio.android.tv.R;
import com.lordelio.android.tv.ui.activity.MainActivity;
import com.lordelio.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** A tap on a Vimeo card plays the mp4 that the server's config names for its id, from the start time. */
@RunWith(RobolectricTestRunner.class)
public class VimeoPlaybackTest {
    private StubServer mServer;

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** VimeoActivity from a tap on the launcher's top card, post id's Vimeo clip from 7 s, over the served configs. */
    private VimeoActivity open(String id, String vimeoConfigs) throws Exception {
        // One list, clips, holds the post; the vimeo object maps external ids to configs and is
        // empty in the failure test.
        mServer = startServer(dataFile("{\"lists\":[{\"name\":\"Clips\",\"list_key\":\"clips\"}],\"posts\":{\"clips\":["
                + post(id, "vimeo") + "]},\"vimeo\":{" + vimeoConfigs + "},\"feedback_types\":{},\"broadcasts\":[]}"));
        MainActivity main = launchMain().get();
        await(() -> topCard(main) != null);
        Intent intent = tapTopCard(main);
        // Set before the activity is built, so the AsyncTasks it starts run synchronously and the
        // config is handled by the time idle() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        VimeoActivity activity = Robolectric.buildActivity(VimeoActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void playsTheServersMp4FromTheStartTime() throws Exception {
        Uri mp4 = Uri.parse("http://127.0.0.1:18080/media/200001.mp4");
        // Registering a duration of 182000 ms for this URL lets the shadow player treat the source
        // as playable media.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), mp4),
                new ShadowMediaPlayer.MediaInfo(182000, 0));
        VimeoActivity activity = open("v1", "\"ext-v1\":{\"url\":\"" + mp4 + "\",\"height\":360}");
        // The config is requested once, under ext-v1 for post v1.
        assertEquals(1, mServer.received("/video/ext-v1/config").size());

        VideoView video = (VideoView) activity.findViewById(R.id.video);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(video).getFakeSurfaceHolder();
        // Firing surfaceCreated on each registered callback plays the part of the surface
        // appearing, which lets the view open its player.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        idle();

        MediaPlayer player = VideoView.getMediaPlayer(video);
        assertEquals(DataSource.toDataSource(activity, mp4), shadowOf(player).getDataSource());
        assertTrue(video.isPlaying());
        // 7000 ms matches the 7 s start the tapped card carries.
        assertEquals(7000, video.getCurrentPosition());
    }

    @Test
    public void unknownVideoToastsAndCloses() throws Exception {
        VimeoActivity activity = open("v2", "");
        assertEquals(activity.getString(R.string.vimeo_cannot_play), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
