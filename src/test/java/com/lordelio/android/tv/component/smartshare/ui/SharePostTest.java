/*
 * Checks the smart-share dialog from two entry points, the card's share button and a posted
 * TriggerShareEvent. Packages registered in the shadow package manager become share targets, and a
 * grid tap starts the chosen one with the share text and closes the dialog. register and
 * registerTextApp set up the targets before startApp launches the main screen and stores it in the
 * shared activity field. openedDialog polls for the fragment tagged smart-share, and tap clicks a
 * cell and returns what the activity started.
 */
package com.lordelio.android.tv.component.smartshare.ui;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.GridView;

import com.lordelio.android.tv.R;
import com.lordelio.android.tv.otto.TriggerShareEvent;
import com.lordelio.android.tv.ui.activity.MainActivity;
import com.lordelio.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.EventBus;
import unnamed.Post;
import unnamed.ShareActionAdapter;
import unnamed.VoteItem;

/** Sharing a post: the card's share button opens the smart-share dialog, a tap starts the target. */
@RunWith(RobolectricTestRunner.class)
public class SharePostTest {
    private StubServer server;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = startServer(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void register(String pkg, IntentFilter filter) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The class is pkg plus ".Share", which reappears in the adapter keys as package/class.
        ComponentName component = new ComponentName(pkg, pkg + ".Share");
        pm.addActivityIfNotPresent(component);
        // Without an intent filter the added activity would resolve for no share intent.
        pm.addIntentFilterForActivity(component, filter);
    }

    private static void registerTextApp(String pkg) throws Exception {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        register(pkg, filter);
    }

    /** Waits until the smart-share dialog has loaded its targets. */
    private ShareActionDialogFragment openedDialog() throws Exception {
        // The adapter count is checked too, so the dialog is returned only once it lists targets.
        await(() -> dialog() != null && dialog().getGridAdapter().getCount() > 0);
        return dialog();
    }

    private ShareActionDialogFragment dialog() {
        return fragment(activity, "smart-share");
    }

    private Intent tap(ShareActionDialogFragment dialog, int position) {
        GridView grid = (GridView) dialog.getDialog().findViewById(R.id.grid);
        // getView builds a cell for the position because performItemClick needs a view, and the
        // click then goes through the grid's item click listener.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void startApp() throws Exception {
        activity = launchMain().get();
        await(() -> topCard(activity) != null);
    }

    @Test
    public void shareButtonListsTargetsInOrderAndStartsTheTapped() throws Exception {
        registerTextApp("com.example.notes");
        registerTextApp("com.whatsapp");
        // Two packages accept ACTION_SEND of text/plain, and this one only ACTION_VIEW of http.
        // All three appear in the dialog below, so targets are not limited to send handlers.
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addCategory(Intent.CATEGORY_DEFAULT);
        browser.addDataScheme("http");
        register("com.android.chrome", browser);
        startApp();

        View share = topCard(activity).findViewById(R.id.btn_share);
        Post post = ((VoteItem) share.getTag()).getPostMeta();
        share.performClick();
        ShareActionDialogFragment dialog = openedDialog();

        ShareActionAdapter adapter = dialog.getGridAdapter();
        assertEquals(3, adapter.getCount());
        // The expected order is not registration order: the second registered package comes first,
        // then the view handler, then the first registered package.
        assertEquals("com.whatsapp/com.whatsapp.Share", adapter.getKey(0));
        assertEquals("com.android.chrome/com.android.chrome.Share", adapter.getKey(1));
        assertEquals("com.example.notes/com.example.notes.Share", adapter.getKey(2));
        // With three targets the more button stays hidden.
        assertEquals(View.GONE, dialog.moreButton.getVisibility());

        Intent started = tap(dialog, 0);
        assertEquals("com.whatsapp", started.getComponent().getPackageName());
        assertTrue(post.getSourceUrl().startsWith("http://127.0.0.1:18080/p/"));
        // The text is the slug, " - ", the source URL and a ref query suffix; the tap also removes
        // the dialog, checked next.
        assertEquals(post.getSlug() + " - " + post.getSourceUrl() + "?ref=android.s.wt",
                started.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(dialog());
    }

    @Test
    public void unknownPostSharesDefaultContentAndMoreLiftsTheLimit() throws Exception {
        // Seven send handlers, one more than the six the dialog shows at first. Pressing more
        // shows all seven and hides the button.
        for (int i = 1; i <= 7; i++) {
            registerTextApp("com.example.app" + i);
        }
        startApp();
        // No post has this id, so the text falls back to the default text and URL strings, and the
        // ref suffix is the shorter one.
        EventBus.post(new TriggerShareEvent("no-such-post"));
        ShareActionDialogFragment dialog = openedDialog();

        assertEquals(6, dialog.getGridAdapter().getCount());
        assertEquals(View.VISIBLE, dialog.moreButton.getVisibility());
        dialog.moreButton.performClick();
        assertEquals(7, dialog.getGridAdapter().getCount());
        assertEquals(View.GONE, dialog.moreButton.getVisibility());

        // Position 6 is the seventh target, which the grid holds only after more is pressed.
        Intent started = tap(dialog, 6);
        assertEquals(activity.getString(R.string.share_default_text) + " - "
                + activity.getString(R.string.share_default_url) + "?ref=android.s",
                started.getStringExtra(Intent.EXTRA_TEXT));
    }
}
