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
import com.lordelio.android.tv.ui.activity.BaseActivity;
import com.lordelio.stub.StubServer;

import org.junit.After;
import org.junit.Before;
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

/** A Vimeo post plays the mp4 that the server's config names for its id, from the start time. */
@RunWith(RobolectricTestRunner.class)
public class VimeoPlaybackTest {
    private StubServer mServer;

    @Before
    public void setUp() {
        mServer = startServer(null);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private VimeoActivity open(String vimeoId) {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.navigator.openVimeo("http://127.0.0.1:18080/p/p9", vimeoId, 5);
        Intent intent = shadowOf(host).getNextStartedActivity();
        VimeoActivity activity = Robolectric.buildActivity(VimeoActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void playsTheServersMp4FromTheStartTime() {
        Uri mp4 = Uri.parse("http://127.0.0.1:18080/media/200001.mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), mp4),
                new ShadowMediaPlayer.MediaInfo(182000, 0));
        VimeoActivity activity = open("200001");
        assertEquals(1, mServer.received("/video/200001/config").size());

        VideoView video = (VideoView) activity.findViewById(R.id.video);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(video).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        idle();

        MediaPlayer player = VideoView.getMediaPlayer(video);
        assertEquals(DataSource.toDataSource(activity, mp4), shadowOf(player).getDataSource());
        assertTrue(video.isPlaying());
        assertEquals(5000, video.getCurrentPosition());
    }

    @Test
    public void unknownVideoToastsAndCloses() {
        VimeoActivity activity = open("404404");
        assertEquals(activity.getString(R.string.vimeo_cannot_play), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
