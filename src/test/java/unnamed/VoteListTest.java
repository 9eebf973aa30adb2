/*
 * Robolectric tests of VoteList, the deck model, and PostLoader, which fills it from the
 * list/posts API. The test registers itself on the EventBus in setUp and records every
 * refresh-done and load-more-done event, so each test waits on the event count rather than on the
 * deck. tearDown unregisters it and stops the server if one was started. The first test pages a
 * served list and checks the token and the offsets; the second feeds the same row twice and
 * expects one card.
 */
package unnamed;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lordelio.android.tv.otto.VoteListLoadMoreDoneEvent;
import com.lordelio.android.tv.otto.VoteListRefreshDoneEvent;
import com.lordelio.stub.StubServer;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoteListTest {
    private StubServer server;
    /**
     * Done events in the order they arrive; index 0 must be the refresh and index 1 the load-more.
     */
    private final List<Object> events = new ArrayList<Object>();

    @Before
    public void setUp() {
        freshStore();
        EventBus.register(this);
    }

    @After
    public void tearDown() {
        EventBus.unregister(this);
        if (server != null) {
            server.stop();
        }
    }

    @Subscribe
    public void onRefreshDone(VoteListRefreshDoneEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onLoadMoreDone(VoteListLoadMoreDoneEvent event) {
        events.add(event);
    }

    @Test
    public void loaderFillsDeckPageByPage() throws Exception {
        // 12 posts: the server pages them 10 + 2; p3 has no video and is not votable.
        List<String> posts = new ArrayList<String>();
        for (int i = 1; i <= 12; i++) {
            posts.add(post("p" + i, i == 3 ? null : (i % 2 == 0 ? "vimeo" : "youtube")));
        }
        server = StubServer.start(18080, dataFile(
                "{\"lists\":[],\"posts\":{\"clips\":[" + String.join(",", posts) + "]}}"));
        final VoteList deck = new VoteList("clips", 0);
        PostLoader loader = new PostLoader("clips", 0, deck);

        loader.refresh();
        await(() -> events.size() == 1);
        // The first page holds p1 to p10, but p3 is dropped, which leaves 9 cards, so index 2 is
        // p4.
        assertEquals(9, deck.getCount());
        assertEquals("Title p1", deck.getItems().get(0).getPostMeta().getSlug());
        assertEquals("Title p4", deck.getItems().get(2).getPostMeta().getSlug());
        // has_more is true because offset 0 plus limit 10 is less than 12.
        assertTrue(deck.hasMore());
        assertTrue(events.get(0) instanceof VoteListRefreshDoneEvent);

        loader.loadMore();
        await(() -> events.size() == 2);
        // The second page adds p11 and p12, giving 11 cards. has_more turns false because 10 + 10
        // is not less than 12.
        assertEquals(11, deck.getCount());
        assertEquals("Title p12", deck.getItems().get(10).getPostMeta().getSlug());
        assertFalse(deck.hasMore());
        assertTrue(events.get(1) instanceof VoteListLoadMoreDoneEvent);

        // One token, sent with both page requests.
        assertEquals(1, server.received("/api/v1/account/authenticate").size());
        List<StubServer.Request> pages = server.received("/api/v1/list/posts");
        // The second request starts after the ten posts already served.
        assertEquals("10", pages.get(1).params.get("offset"));
        // The token sent with the page is the one kept in the app prefs.
        assertEquals(AppManager.getInstance().getAppPrefs().getAuthToken(), pages.get(1).params.get("auth_token"));
    }

    @Test
    @SuppressWarnings("removal")
    public void itemLoadedAgainIsNotDuplicated() {
        PostStore store = PostStore.getInstance();
        store.savePosts("clips", apiPosts(post("p1", "youtube")), false);
        PostListItem item = store.queryListItems("clips", 0, -1, -2).get(0);
        // The same row read again: equal ids in distinct Long objects.
        PostListItem again = new PostListItem(new Long(item.getId()), item.getPostId(), "clips", item.getSectionName(), item.getAddedAt());
        again.setPost(item.getPost());

        VoteList deck = new VoteList("clips", -2);
        deck.onItemsLoaded(Collections.singletonList(item), true);
        // Ids are compared by value, so the copy holding a distinct Long is recognised and the
        // count stays 1.
        deck.onMoreItemsLoaded(Collections.singletonList(again), false);
        assertEquals(1, deck.getCount());
    }
}
