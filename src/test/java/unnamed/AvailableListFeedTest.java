package unnamed;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.lordelio.android.tv.model.api.ApiAvailableList;
import com.lordelio.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AvailableListFeedTest {
    private StubServer server;

    @Before
    public void setUp() {
        freshStore();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void refreshFetchesServerListsThroughApiService() throws Exception {
        server = StubServer.start(18080, dataFile(
                "{\"lists\":[{\"name\":\"Cats\",\"list_key\":\"cats\"},{\"name\":\"Dogs\",\"list_key\":\"dogs\"}],\"posts\":{}}"));
        AvailableListFeed feed = new AvailableListFeed();
        final boolean[] done = {false};
        feed.refreshIfStale(true, () -> done[0] = true);
        await(() -> done[0]);

        assertEquals(2, feed.getCount());
        assertEquals("Cats", feed.items.get(0).getTitle());
        assertEquals("dogs", feed.getItem(1).getKey());
        assertEquals(1, server.received("/api/v1/list/available").size());

        // Fresh lists are not fetched again within the hour.
        feed.refreshIfStale(false, null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void newListsTakeTheirServerPosition() {
        PostStore store = PostStore.getInstance();
        store.saveAvailableLists(lists("a", "b"));
        store.saveAvailableLists(lists("a", "c"));

        List<AvailableList> saved = store.getAvailableLists();
        assertEquals(2, saved.size());
        assertEquals("a", saved.get(0).getKey());
        assertEquals("c", saved.get(1).getKey());
        assertNull(store.getAvailableList("b"));
    }

    private static ApiAvailableList.List[] lists(String... keys) {
        ApiAvailableList.List[] lists = new ApiAvailableList.List[keys.length];
        for (int i = 0; i < keys.length; i++) {
            lists[i] = new ApiAvailableList.List();
            lists[i].name = keys[i].toUpperCase();
            lists[i].list_key = keys[i];
        }
        return lists;
    }
}
