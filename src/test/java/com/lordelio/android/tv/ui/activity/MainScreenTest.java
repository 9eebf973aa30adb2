/*
 * Robolectric tests that drive MainActivity against a StubServer serving two lists, Alpha and
 * Beta, covering navigation, card swipes, the vote buttons, tapping a card to play it, and falling
 * back when a list disappears. Each test first calls launch(), which builds the activity through
 * launchMain and waits for a top card, so every assertion starts from a filled deck. deckTitles
 * and drag read and move the TinderView, while downvotes and isFavourite read the results back
 * from the PostStore singleton rather than from the screen. tearDown takes the activity through
 * pause, stop and destroy before stopping the server.
 */
package com.lordelio.android.tv.ui.activity;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Spinner;
import android.widget.TextView;

import com.lordelio.android.tv.R;
import com.lordelio.android.tv.otto.VoteListRefreshDoneEvent;
import com.lordelio.android.tv.component.youtube.YoutubeActivity;
import com.lordelio.android.tv.ui.tinderview.TinderView;
import com.lordelio.stub.StubServer;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppManager;
import unnamed.EventBus;
import unnamed.Post;
import unnamed.PostListItem;
import unnamed.PostStore;

/** The main screen from the launcher: list navigation, the card deck, voting and playing. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private StubServer mServer;
    /**
     * Set by launch(); it stays null if launchMain fails, which is why tearDown checks it before
     * tearing the activity down.
     */
    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;

    /**
     * Two list objects joined by a comma, with no enclosing array brackets, in the form deckData
     * takes; the navigation shows them in this order.
     */
    private static final String BOTH_LISTS = "{\"name\":\"Alpha\",\"list_key\":\"alpha\"},{\"name\":\"Beta\",\"list_key\":\"beta\"}";

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server, so neither the served data nor the recorded requests carry
        // over from one test to the next.
        mServer = startServer(deckData(BOTH_LISTS));
    }

    @After
    public void tearDown() {
        if (mController != null) {
            mController.pause().stop().destroy();
        }
        mServer.stop();
    }

    private void launch() throws InterruptedException {
        mController = launchMain();
        mActivity = mController.get();
        // Blocks until a top card exists, so no test reads the deck before its first page is
        // shown.
        await(() -> topCard(mActivity) != null);
    }

    private TinderView deck() {
        return (TinderView) mActivity.findViewById(R.id.tinder_view);
    }

    /** The card titles from the top card down. */
    private List<String> deckTitles() {
        List<String> titles = new ArrayList<>();
        TinderView deck = deck();
        // The top card is taken to be the last child, so the loop runs from childCount-1 down to
        // 0. With no deck, i starts at -1 and the list comes back empty.
        for (int i = deck == null ? -1 : deck.getChildCount() - 1; i >= 0; i--) {
            titles.add(((TextView) deck.getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        }
        return titles;
    }

    /** Presses the top card, moves it dx in steps, and lets go. */
    private void drag(float dx) {
        long down = SystemClock.uptimeMillis();
        float x = 160, y = 150;
        deck().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves of dx/4 each, 10 ms apart, then the release at x+dx. With dx 200 the moves
        // land at 210, 260, 310 and 360.
        for (int step = 1; step <= 4; step++) {
            deck().dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE, x + dx * step / 4, y, 0));
        }
        deck().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x + dx, y, 0));
        // Callers check the card's translation and any dialog right after drag returns, so the
        // settle time is spent here.
        idle(3000);
    }

    private static Integer downvotes(String postId) {
        Post post = PostStore.getInstance().getPost(postId);
        // Gives null for an unknown post. Callers compare with Integer.valueOf(n).equals(...), so
        // a null never matches.
        return post == null ? null : post.getDownvotes();
    }

    private static boolean isFavourite(String postId) {
        // Only the first 20 favourites are searched; these tests add at most two.
        for (PostListItem item : PostStore.getInstance().getFavourites(0, 20)) {
            if (postId.equals(item.getPost().getUrl())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void navigationShowsServedListsAndEachListShowsItsPostsInOrder() throws Exception {
        launch();
        Spinner navigation = navigation(mActivity);
        List<String> entries = new ArrayList<>();
        // Each entry is read through the adapter's getView, so the check covers the text as drawn,
        // including the feedback entry after the served lists.
        for (int i = 0; i < navigation.getCount(); i++) {
            entries.add(((TextView) navigation.getAdapter().getView(i, null, navigation)).getText().toString());
        }
        assertEquals(Arrays.asList("Alpha", "Beta", "Send feedback"), entries);
        assertEquals(Arrays.asList("Cat opens doors", "City at night", "Sandcastle", "Bicycle chain"), deckTitles());
        assertEquals("2:05 · 1.5K views", ((TextView) topCard(mActivity).findViewById(R.id.meta_info)).getText().toString());

        // The chosen list's name is drawn in the dark action bar's light text.
        assertTrue(Color.red(((TextView) navigation.getSelectedView()).getCurrentTextColor()) > 0xC0);

        // Position 1 is Beta. The deck is replaced after the selection, so the next line waits on
        // the titles instead of reading them at once.
        navigation.setSelection(1);
        await(() -> deckTitles().equals(Arrays.asList("Street piano", "Drum circle")));
        assertEquals("beta", mActivity.mLastListKey);

        // Turning the phone keeps the chosen list.
        mController.recreate();
        mActivity = mController.get();
        // The recreated activity's navigation must hold all three entries before its selected
        // position means anything.
        await(() -> navigation(mActivity).getCount() == 3);
        idle();
        assertEquals("beta", mActivity.mLastListKey);
        assertEquals(1, navigation(mActivity).getSelectedItemPosition());
        await(() -> deckTitles().equals(Arrays.asList("Street piano", "Drum circle")));
    }

    @Test
    public void dragsPastTheThresholdSaveAndSkipAfterTheirTutorials() throws Exception {
        launch();
        // A 200 px drag is past the swipe threshold, while the 60 px drag in the next test is not.
        drag(200);
        // The first save asks first; cancelling puts the card back.
        assertNotNull(fragment(mActivity, "save-tutorial"));
        press(mActivity, "save-tutorial", DialogInterface.BUTTON_NEGATIVE);
        // A translation within 1 px of zero means the card sprang back to rest.
        assertEquals(0f, topCard(mActivity).getTranslationX(), 1f);
        assertEquals("Cat opens doors", deckTitles().get(0));

        drag(200);
        press(mActivity, "save-tutorial", DialogInterface.BUTTON_POSITIVE);
        // downvotes holds the vote: 1 after a save and -1 after a skip. A save also adds the post
        // to favourites.
        await(() -> Integer.valueOf(1).equals(downvotes("a1")) && isFavourite("a1"));
        assertEquals("City at night", deckTitles().get(0));

        // A leftward drag is a skip.
        drag(-200);
        // The skip tutorial is shown under the same tag.
        press(mActivity, "save-tutorial", DialogInterface.BUTTON_POSITIVE);
        await(() -> Integer.valueOf(-1).equals(downvotes("a2")));
        assertFalse(isFavourite("a2"));

        // Both tutorials were confirmed, so the next swipe goes straight through.
        drag(200);
        assertNull(fragment(mActivity, "save-tutorial"));
        await(() -> Integer.valueOf(1).equals(downvotes("a3")));
        // a1, a2 and a3 have been voted, so only the fourth card is left.
        assertEquals(Arrays.asList("Bicycle chain"), deckTitles());
    }

    @Test
    public void shortDragSpringsBackAndTheButtonsVote() throws Exception {
        launch();
        drag(60);
        assertNull(fragment(mActivity, "save-tutorial"));
        assertEquals(0f, topCard(mActivity).getTranslationX(), 1f);
        assertEquals("Cat opens doors", deckTitles().get(0));
        assertEquals(Integer.valueOf(0), downvotes("a1"));

        // The buttons act on the top card and go through the same tutorial dialog as drags do:
        // skip votes a1, then save votes a2.
        mActivity.findViewById(R.id.btn_skip).performClick();
        idle(3000);
        press(mActivity, "save-tutorial", DialogInterface.BUTTON_POSITIVE);
        await(() -> Integer.valueOf(-1).equals(downvotes("a1")));
        mActivity.findViewById(R.id.btn_save).performClick();
        idle(3000);
        press(mActivity, "save-tutorial", DialogInterface.BUTTON_POSITIVE);
        await(() -> Integer.valueOf(1).equals(downvotes("a2")) && isFavourite("a2"));

        // Voted posts stay out of the deck when the list is loaded again.
        int[] refreshed = {0};
        // This Otto subscriber counts refresh-done events, so the test can tell when the reload
        // started from the menu has finished.
        Object listener = new Object() {
            @Subscribe
            public void onRefreshDone(VoteListRefreshDoneEvent event) {
                refreshed[0]++;
            }
        };
        EventBus.register(listener);
        shadowOf(mActivity).clickMenuItem(R.id.action_refresh);
        await(() -> refreshed[0] == 1);
        // Unregistering keeps this counter off the shared bus for later tests.
        EventBus.unregister(listener);
        // a1 and a2 were voted, so the reloaded deck holds only the last two Alpha posts.
        assertEquals(Arrays.asList("Sandcastle", "Bicycle chain"), deckTitles());
    }

    @Test
    public void tappingTheTopCardPlaysItsYoutubeVideo() throws Exception {
        installYoutube();
        launch();
        // tapTopCard hands back the Intent the tap started. Its extras carry the served video id,
        // the start time and the post's URL.
        Intent started = tapTopCard(mActivity);
        assertEquals(YoutubeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ext-a1", started.getStringExtra("youtube_id"));
        assertEquals(7, started.getIntExtra("start_time", -1));
        assertEquals("http://127.0.0.1:18080/p/a1", started.getStringExtra("post_url"));
        // Playing a card neither votes it nor removes it from the deck.
        assertEquals("Cat opens doors", deckTitles().get(0));
    }

    @Test
    public void aVanishedListFallsBackToTheFirstWithAToast() throws Exception {
        launch();
        navigation(mActivity).setSelection(1);
        await(() -> deckTitles().equals(Arrays.asList("Street piano", "Drum circle")));

        mServer.stop();
        // The server restarts with Alpha only, so the list the activity has selected, Beta, is no
        // longer served.
        mServer = StubServer.start(18080, deckData("{\"name\":\"Alpha\",\"list_key\":\"alpha\"}"));
        // A refresh time of 0 makes the saved lists stale, so the following resume fetches them
        // again.
        AppManager.getInstance().getAppInfo().lastRefreshTime = 0L;
        mController.pause().resume();
        // With Beta gone, the activity falls back to the first list, alpha, and the navigation
        // shrinks to Alpha plus the feedback entry.
        await(() -> navigation(mActivity).getCount() == 2 && "alpha".equals(mActivity.mLastListKey));
        assertTrue(ShadowToast.showedToast(mActivity.getString(R.string.toast_current_list_not_available)));
        // Four cards means Alpha's deck is shown again.
        await(() -> deckTitles().size() == 4);
    }
}
