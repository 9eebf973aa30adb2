package com.lordelio.android.tv.component.fav_list.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lordelio.android.tv.R;
import com.lordelio.android.tv.component.smartshare.ui.ShareActionDialogFragment;
import com.lordelio.android.tv.component.vimeo.VimeoActivity;
import com.lordelio.android.tv.model.api.ApiPostList;
import com.lordelio.android.tv.component.youtube.YoutubeActivity;
import com.lordelio.android.tv.ui.activity.MainActivity;
import com.lordelio.android.tv.ui.dialog.FavItemActionDialogFragment;
import com.lordelio.android.tv.worker.service.ApiTaskService;
import com.lordelio.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AppManager;
import unnamed.JsonUtils;
import unnamed.PostListItem;
import unnamed.PostStore;

/** The favourites screen, opened from the main screen's menu after saving posts from the deck. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private StubServer mServer;
    private ActivityController<MainActivity> mMain;
    private ActivityController<FavListActivity> mFav;
    private FavListActivity mActivity;

    private static String post(String id, String title, String type) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"d\",\"og_title\":\"o\",\"og_description\":\"od\","
                + "\"created\":1500000000,\"content\":\"c\",\"url\":\"http://127.0.0.1:18080/p/" + id + "\",\"shorten_url\":\"http://s/" + id + "\","
                + "\"social\":{\"external_views\":1500,\"tweets\":1,\"fb_likes\":2,\"fb_shares\":3},"
                + "\"thumbnails\":{\"thumbnail_720w\":\"x\",\"thumbnail_480w\":\"http://127.0.0.1:18080/img/" + id + ".png\",\"thumbnail_240w\":\"x\"},"
                + "\"video\":{\"id\":\"v" + id + "\",\"type\":\"" + type + "\",\"external_id\":\"ext-" + id + "\",\"duration\":125,\"starttime\":7,\"endtime\":125}}";
    }

    @Before
    public void setUp() throws Exception {
        // The store is a singleton over the database of the test that opened it first.
        Field instance = PostStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, new PostStore());
        AppManager.getInstance().init(RuntimeEnvironment.getApplication());
        AppManager.getInstance().getAppInfo().lastRefreshTime = 0L;
        String json = "{\"lists\":[{\"name\":\"Alpha\",\"list_key\":\"alpha\"}],\"posts\":{\"alpha\":["
                + post("a1", "Cat opens doors", "youtube") + "," + post("a2", "City at night", "vimeo") + ","
                + post("a3", "Sandcastle", "youtube") + "," + post("a4", "Bicycle chain", "youtube") + "]},"
                + "\"vimeo\":{},\"feedback_types\":{},\"broadcasts\":[]}";
        File file = File.createTempFile("favourites", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        mServer = StubServer.start(18080, file);
    }

    @After
    public void tearDown() {
        if (mFav != null) {
            mFav.pause().stop().destroy();
        }
        if (mMain != null) {
            mMain.destroy();
        }
        mServer.stop();
    }

    /** Runs started services and the main looper until done holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                Robolectric.buildService(ApiTaskService.class, started).create().startCommand(0, 1);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static List<String> favouriteIds() {
        List<String> ids = new ArrayList<>();
        for (PostListItem item : PostStore.getInstance().getFavourites(0, 20)) {
            ids.add(item.getPost().getUrl());
        }
        return ids;
    }

    /** Saves a1, a2, a3 with the deck's save button, then opens the favourites from the menu. */
    private void saveThreeAndOpenFavourites() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        mMain = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        MainActivity main = mMain.get();
        await(() -> main.findViewById(R.id.tinder_view) != null && ((ViewGroup) main.findViewById(R.id.tinder_view)).getChildCount() > 0);
        for (int i = 1; i <= 3; i++) {
            main.findViewById(R.id.btn_save).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            if (i == 1) {
                DialogFragment tutorial = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("save-tutorial");
                ((AlertDialog) tutorial.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            }
            int saved = i;
            await(() -> favouriteIds().size() == saved);
            // Saved one after another, never in the same millisecond.
            Thread.sleep(5);
        }

        shadowOf(main).clickMenuItem(R.id.action_favourites);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FavListActivity.class.getName(), started.getComponent().getClassName());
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

    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : mActivity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Long-presses a row and picks an entry of the dialog that opens. */
    private void longPressAndPick(int row, int action) {
        list().getOnItemLongClickListener().onItemLongClick(list(), list().getChildAt(row), row, row);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) shown(FavItemActionDialogFragment.class).getDialog();
        assertEquals(mActivity.getString(R.string.fav_action_remove),
                ((TextView) dialog.getListView().getAdapter().getView(1, null, dialog.getListView())).getText().toString());
        dialog.getListView().performItemClick(null, action, action);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMenuOpensSavedPostsNewestFirst() throws Exception {
        saveThreeAndOpenFavourites();
        assertEquals(Arrays.asList("Sandcastle", "City at night", "Cat opens doors"), rowTitles());
        assertEquals("2:05 · 1.5K views", ((TextView) list().getChildAt(0).findViewById(R.id.meta_info)).getText().toString());
        ActionBar bar = mActivity.getSupportActionBar();
        assertEquals("Saved videos", bar.getTitle().toString());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(mActivity).clickMenuItem(android.R.id.home);
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void aTapPlaysTheRowsVideo() throws Exception {
        PackageInfo youtube = new PackageInfo();
        youtube.packageName = "com.google.android.youtube";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youtube);
        saveThreeAndOpenFavourites();

        list().performItemClick(list().getChildAt(0), 0, 0);
        Intent started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(YoutubeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ext-a3", started.getStringExtra("youtube_id"));
        assertEquals(7, started.getIntExtra("start_time", -1));

        list().performItemClick(list().getChildAt(1), 1, 1);
        started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(VimeoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ext-a2", started.getStringExtra("post_id"));
        assertEquals("a2", started.getStringExtra("post_url"));
    }

    @Test
    public void removeDropsThePostFromTheScreenAndTheDatabase() throws Exception {
        saveThreeAndOpenFavourites();
        longPressAndPick(1, 1);
        await(() -> favouriteIds().equals(Arrays.asList("a3", "a1")));
        assertEquals(Arrays.asList("Sandcastle", "Cat opens doors"), rowTitles());
    }

    @Test
    public void shareOpensTheShareDialogForThePost() throws Exception {
        saveThreeAndOpenFavourites();
        longPressAndPick(2, 0);
        ShareActionDialogFragment share = shown(ShareActionDialogFragment.class);
        assertEquals("a1", share.getArguments().getString("post_id"));
        assertTrue(share.getDialog().isShowing());
        assertEquals(3, favouriteIds().size());
    }

    @Test
    public void scrollingNearTheEndLoadsTheNextPageOfTwenty() throws Exception {
        PostStore store = PostStore.getInstance();
        StringBuilder posts = new StringBuilder();
        for (int i = 1; i <= 25; i++) {
            posts.append(i == 1 ? "" : ",").append(post("p" + i, "Clip " + i, "youtube"));
        }
        store.savePosts("clips", JsonUtils.fromJson("{\"posts\":[" + posts + "]}",
                ApiPostList.class).posts, false);
        for (int i = 1; i <= 25; i++) {
            store.addToFavourites(store.getListItem("clips", store.getPost("p" + i).getId()));
        }
        openFavourites(new Intent(RuntimeEnvironment.getApplication(), FavListActivity.class));
        await(() -> list().getCount() == 20);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(20, list().getCount());
        assertFalse(list().getLastVisiblePosition() >= 14);

        list().setSelection(19);
        await(() -> list().getCount() == 25);
    }
}
