/*
 * Tests of FavListActivity against a stub server holding one list, "alpha", with posts a1–a4 (a2
 * is Vimeo). Most tests launch MainActivity and save the first three deck cards with the save
 * button. They then open the favourites screen from the menu and read its rows from the ListView,
 * and the saved posts from the store's getFavourites. The controllers are kept in fields so
 * tearDown can close whichever were created. The paging test instead fills the store directly with
 * 25 favourites and opens the screen without the main activity.
 */
package com.lordelio.android.tv.component.fav_list.ui;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.widget.ListView;
import android.widget.TextView;

import com.lordelio.android.tv.R;
import com.lordelio.android.tv.component.smartshare.ui.ShareActionDialogFragment;
import com.lordelio.android.tv.component.vimeo.VimeoActivity;
import com.lordelio.android.tv.component.youtube.YoutubeActivity;
import com.lordelio.android.tv.ui.activity.MainActivity;
import com.lordelio.android.tv.ui.dialog.FavItemActionDialogFragment;
import com.lordelio.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.PostListItem;
import unnamed.PostStore;

/** The favourites screen, opened from the main screen's menu after saving posts from the deck. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private StubServer mServer;
    private ActivityController<MainActivity> mMain;
    private ActivityController<FavListActivity> mFav;
    private FavListActivity mActivity;

    @Before
    public void setUp() throws Exception {
        // One list, named "Alpha" with key alpha, so the deck shows a1 first.
        mServer = startServer(deckData("{\"name\":\"Alpha\",\"list_key\":\"alpha\"}"));
    }

    @After
    public void tearDown() {
        // Either controller can be null when a test never created it, as mMain is in the paging
        // test.
        if (mFav != null) {
            mFav.pause().stop().destroy();
        }
        if (mMain != null) {
            // When set, the main screen was already paused and stopped before the favourites
            // opened, so only destroy is left.
            mMain.destroy();
        }
        mServer.stop();
    }

    /**
     * Reads getUrl of each post on the store's first page of 20 favourites; the remove test
     * expects these values to be "a3" and "a1".
     */
    private static List<String> favouriteIds() {
        List<String> ids = new ArrayList<>();
        for (PostListItem item : PostStore.getInstance().getFavourites(0, 20)) {
            ids.add(item.getPost().getUrl());
        }
        return ids;
    }

    /** Saves a1, a2, a3 with the deck's save button, then opens the favourites from the menu. */
    private void saveThreeAndOpenFavourites() throws Exception {
        mMain = launchMain();
        MainActivity main = mMain.get();
        await(() -> topCard(main) != null);
        for (int i = 1; i <= 3; i++) {
            // Each click saves the current top card; idle(3000) runs what the click posted.
            main.findViewById(R.id.btn_save).performClick();
            idle(3000);
            // The first save opens the "save-tutorial" dialog, which must be confirmed before the
            // save completes.
            if (i == 1) {
                press(main, "save-tutorial", DialogInterface.BUTTON_POSITIVE);
            }
            // The loop counter is copied into an effectively final local for the lambda.
            int saved = i;
            await(() -> favouriteIds().size() == saved);
            // Saved one after another, never in the same millisecond.
            Thread.sleep(5);
        }

        shadowOf(main).clickMenuItem(R.id.action_favourites);
        // Robolectric only records the started intent, so the test builds FavListActivity from it
        // itself.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FavListActivity.class.getName(), started.getComponent().getClassName());
        // The main screen is paused and stopped as it would be when the new screen covers it.
        mMain.pause().stop();
        openFavourites(started);
        await(() -> list().getChildCount() == 3);
    }

    private void openFavourites(Intent intent) {
        mFav = Robolectric.buildActivity(FavListActivity.class, intent).setup();
        mActivity = mFav.get();
    }

    private ListView list() {
        return (ListView) mActivity.findViewById(R.id.favourite_list);
    }

    private List<String> rowTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            titles.add(((TextView) list().getChildAt(i).findViewById(R.id.item_title)).getText().toString());
        }
        return titles;
    }

    /** Long-presses a row and picks an entry of the dialog that opens. */
    private void longPressAndPick(int row, int action) {
        // The long-click listener is called directly, with the row index as both position and id.
        list().getOnItemLongClickListener().onItemLongClick(list(), list().getChildAt(row), row, row);
        idle();
        FavItemActionDialogFragment actions = fragment(mActivity, "smart-share");
        AlertDialog dialog = (AlertDialog) actions.getDialog();
        // Entry 1 of the action dialog must read as remove; entry 0 is share, as the share test
        // shows.
        assertEquals(mActivity.getString(R.string.fav_action_remove),
                ((TextView) dialog.getListView().getAdapter().getView(1, null, dialog.getListView())).getText().toString());
        dialog.getListView().performItemClick(null, action, action);
        idle();
    }

    @Test
    public void theMenuOpensSavedPostsNewestFirst() throws Exception {
        saveThreeAndOpenFavourites();
        // Saved a1, a2, a3 in that order, so newest-first rows are a3 "Sandcastle", a2, then a1.
        assertEquals(Arrays.asList("Sandcastle", "City at night", "Cat opens doors"), rowTitles());
        // Duration 125 s shows as 2:05 (2 × 60 + 5), and external_views 1500 as 1.5K views.
        assertEquals("2:05 · 1.5K views", ((TextView) list().getChildAt(0).findViewById(R.id.meta_info)).getText().toString());
        ActionBar bar = mActivity.getSupportActionBar();
        assertEquals("Saved videos", bar.getTitle().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(mActivity).clickMenuItem(android.R.id.home);
        // The home (up) item finishes the screen.
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void aTapPlaysTheRowsVideo() throws Exception {
        installYoutube();
        saveThreeAndOpenFavourites();

        // Row 0 is a3, a YouTube post: its external_id ext-a3 and starttime 7 go into the
        // YoutubeActivity intent.
        list().performItemClick(list().getChildAt(0), 0, 0);
        Intent started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ext-a3", started.getStringExtra("youtube_id"));
        assertEquals(7, started.getIntExtra("start_time", -1));

        // Row 1 is a2, a Vimeo post, which opens VimeoActivity with its external id and page URL.
        list().performItemClick(list().getChildAt(1), 1, 1);
        started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(VimeoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ext-a2", started.getStringExtra("post_id"));
        assertEquals("http://127.0.0.1:18080/p/a2", started.getStringExtra("post_url"));
    }

    @Test
    public void removeDropsThePostFromTheScreenAndTheDatabase() throws Exception {
        saveThreeAndOpenFavourites();
        // Row 1 is a2 and entry 1 is remove, which leaves a3 and a1 in both the store and the
        // list.
        longPressAndPick(1, 1);
        await(() -> favouriteIds().equals(Arrays.asList("a3", "a1")));
        assertEquals(Arrays.asList("Sandcastle", "Cat opens doors"), rowTitles());
    }

    @Test
    public void shareOpensTheShareDialogForThePost() throws Exception {
        saveThreeAndOpenFavourites();
        // Row 2 is a1 and entry 0 is share; the share dialog takes the "smart-share" tag, and no
        // favourite is removed.
        longPressAndPick(2, 0);
        ShareActionDialogFragment share = fragment(mActivity, "smart-share");
        assertEquals("a1", share.getArguments().getString("post_id"));
        assertTrue(share.getDialog().isShowing());
        assertEquals(3, favouriteIds().size());
    }

    @Test
    public void scrollingNearTheEndLoadsTheNextPageOfTwenty() throws Exception {
        PostStore store = PostStore.getInstance();
        String[] posts = new String[25];
        // Posts p1–p25 are saved to a list "clips", and every one is then added as a favourite.
        for (int i = 1; i <= 25; i++) {
            posts[i - 1] = post("p" + i, "Clip " + i, "youtube");
        }
        store.savePosts("clips", apiPosts(posts), false);
        for (int i = 1; i <= 25; i++) {
            store.addToFavourites(store.getListItem("clips", store.getPost("p" + i).getId()));
        }
        openFavourites(new Intent(RuntimeEnvironment.getApplication(), FavListActivity.class));
        // Only the first page of 20 is loaded at first.
        await(() -> list().getCount() == 20);
        Thread.sleep(200);
        idle(1000);
        assertEquals(20, list().getCount());
        // The first page is not scrolled near its end, so the pause above shows that no second
        // page loads on its own.
        assertFalse(list().getLastVisiblePosition() >= 14);

        // Selecting the last row of the first page brings its end into view, which loads the
        // remaining 5 posts (20 + 5 = 25).
        list().setSelection(19);
        await(() -> list().getCount() == 25);
    }
}
