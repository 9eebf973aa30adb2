package com.lordelio.android.tv.component.youtube;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.youtube.player.StandInYouTubePlayer;
import com.lordelio.android.tv.ui.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.YoutubeError;

/** A YouTube post opens in YoutubeActivity when the YouTube app is there, else in the browser. */
@RunWith(RobolectricTestRunner.class)
public class YoutubePlaybackTest {
    private static final String POST_URL = "http://127.0.0.1:18080/p/p1";

    /** What ActivityNavigator starts for the post's video. */
    private Intent openYoutube() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        host.navigator.openYoutube(POST_URL, "yt-42", 15);
        return shadowOf(host).getNextStartedActivity();
    }

    private ActivityController<YoutubeActivity> startPlayer(Bundle savedState) {
        installYoutube();
        Intent intent = openYoutube();
        assertEquals(YoutubeActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<YoutubeActivity> controller = Robolectric.buildActivity(YoutubeActivity.class, intent);
        if (savedState == null) {
            controller.setup();
        } else {
            controller.setup(savedState);
        }
        idle();
        return controller;
    }

    @Test
    public void playsFullscreenFromStartAndFinishesAtEnd() {
        ActivityController<YoutubeActivity> controller = startPlayer(null);
        YoutubeActivity activity = controller.get();
        assertTrue(fragment(activity, "player") instanceof HackyYoutubePlayerSupportFragment);
        StandInYouTubePlayer player = (StandInYouTubePlayer) activity.mYoutubePlayer;
        assertEquals("yt-42", player.getVideoId());
        assertEquals(15000, player.getStartTimeMillis());
        assertTrue(player.isFullscreen());

        player.fireEnded();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(player.isReleased());
    }

    @Test
    public void errorWhileResumedOffersTheBrowser() {
        YoutubeActivity activity = startPlayer(null).get();
        ((StandInYouTubePlayer) activity.mYoutubePlayer).fireError(YoutubeError.NOT_PLAYABLE);
        idle();

        press(activity, "youtube-dialog", DialogInterface.BUTTON_POSITIVE);

        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(POST_URL + "?ref=android.e", browser.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pausedPositionSurvivesRecreation() {
        ActivityController<YoutubeActivity> controller = startPlayer(null);
        StandInYouTubePlayer player = (StandInYouTubePlayer) controller.get().mYoutubePlayer;
        player.setCurrentTimeMillis(73500);
        player.firePaused();
        assertEquals(73500, controller.get().mLastPlayingTime);
        controller.pause();
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        assertEquals(73500, saved.getInt("start_time"));

        YoutubeActivity recreated = startPlayer(saved).get();
        assertEquals(73500, ((StandInYouTubePlayer) recreated.mYoutubePlayer).getStartTimeMillis());
        assertFalse(recreated.isFinishing());
    }

    @Test
    public void withoutYoutubeTheWatchUrlOpens() {
        Intent intent = openYoutube();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.youtube.com/watch?v=yt-42", intent.getDataString());
    }
}
