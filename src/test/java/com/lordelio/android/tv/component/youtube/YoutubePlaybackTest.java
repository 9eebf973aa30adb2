/*
 * Checks what a tap on the top card of a one-list deck starts and how YoutubeActivity drives its
 * player. startPlayer() installs the YouTube app, taps the card, and builds the activity from the
 * started Intent, or from a saved Bundle when one is given. The tests fire events on the
 * activity's player object and check finishing, release, the error dialog and the saved position.
 * Without installYoutube the tap yields a plain VIEW intent for the watch page.
 */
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
import com.lordelio.android.tv.ui.activity.MainActivity;
import com.lordelio.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.YoutubeError;

/** A tap on a YouTube card opens YoutubeActivity when the YouTube app is there, else the browser. */
@RunWith(RobolectricTestRunner.class)
public class YoutubePlaybackTest {
    /**
     * The post's page, which the error dialog opens with a ref suffix.
     */
    private static final String POST_URL = "http://127.0.0.1:18080/p/a1";
    private StubServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = startServer(deckData("{\"name\":\"Alpha\",\"list_key\":\"alpha\"}"));
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    /** What a tap on the launcher's top card (a1, from 7 s) starts. */
    private Intent tapFirstCard() throws InterruptedException {
        MainActivity main = launchMain().get();
        await(() -> topCard(main) != null);
        return tapTopCard(main);
    }

    private ActivityController<YoutubeActivity> startPlayer(Intent intent, Bundle savedState) {
        assertEquals(YoutubeActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<YoutubeActivity> controller = Robolectric.buildActivity(YoutubeActivity.class, intent);
        if (savedState == null) {
            controller.setup();
        } else {
            // Building from a Bundle repeats what the system does when it recreates the activity
            // after saving its state.
            controller.setup(savedState);
        }
        idle();
        return controller;
    }

    private ActivityController<YoutubeActivity> startPlayer() throws InterruptedException {
        installYoutube();
        return startPlayer(tapFirstCard(), null);
    }

    @Test
    public void playsFullscreenFromStartAndFinishesAtEnd() throws Exception {
        ActivityController<YoutubeActivity> controller = startPlayer();
        YoutubeActivity activity = controller.get();
        // The player fragment is tagged "player", and its player is loaded with ext-a1 from 7000
        // ms in fullscreen.
        assertTrue(fragment(activity, "player") instanceof HackyYoutubePlayerSupportFragment);
        StandInYouTubePlayer player = (StandInYouTubePlayer) activity.mYoutubePlayer;
        assertEquals("ext-a1", player.getVideoId());
        assertEquals(7000, player.getStartTimeMillis());
        assertTrue(player.isFullscreen());

        // The end of the video finishes the activity, and the release is checked after the
        // lifecycle reaches destroy.
        player.fireEnded();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(player.isReleased());
    }

    @Test
    public void errorWhileResumedOffersTheBrowser() throws Exception {
        YoutubeActivity activity = startPlayer().get();
        ((StandInYouTubePlayer) activity.mYoutubePlayer).fireError(YoutubeError.NOT_PLAYABLE);
        idle();

        press(activity, "youtube-dialog", DialogInterface.BUTTON_POSITIVE);

        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(POST_URL + "?ref=android.e", browser.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pausedPositionSurvivesRecreation() throws Exception {
        ActivityController<YoutubeActivity> controller = startPlayer();
        StandInYouTubePlayer player = (StandInYouTubePlayer) controller.get().mYoutubePlayer;
        // A pause records 73500 ms in mLastPlayingTime, and saving state stores it under
        // start_time. Rebuilding from that Bundle starts the new player at 73500 rather than at
        // the card's 7 s.
        player.setCurrentTimeMillis(73500);
        player.firePaused();
        assertEquals(73500, controller.get().mLastPlayingTime);
        controller.pause();
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        assertEquals(73500, saved.getInt("start_time"));

        YoutubeActivity recreated = startPlayer(controller.get().getIntent(), saved).get();
        assertEquals(73500, ((StandInYouTubePlayer) recreated.mYoutubePlayer).getStartTimeMillis());
        assertFalse(recreated.isFinishing());
    }

    @Test
    public void withoutYoutubeTheWatchUrlOpens() throws Exception {
        // The YouTube app is not installed here, so the tap starts a VIEW intent for ext-a1's
        // watch page instead of YoutubeActivity.
        Intent intent = tapFirstCard();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.youtube.com/watch?v=ext-a1", intent.getDataString());
    }
}
