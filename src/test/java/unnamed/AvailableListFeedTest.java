/*
 * Robolectric tests of AvailableListFeed and the list storage in PostStore, each starting from
 * freshStore(). A refresh within the hour must not start a service, and saving a new server list
 * replaces the old one, kept in server order.
 */
package unnamed;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.lordelio.android.tv.model.api.ApiAvailableList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AvailableListFeedTest {
    @Before
    public void setUp() {
        freshStore();
    }

    @Test
    public void freshListsAreNotFetchedAgainWithinTheHour() {
        // 3599000 ms is one second short of an hour, so refreshIfStale(false, null) must treat the
        // lists as fresh.
        AppManager.getInstance().getAppInfo().lastRefreshTime = ShareLogger.currentTime() - 3599000L;
        new AvailableListFeed().refreshIfStale(false, null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void newListsTakeTheirServerPosition() {
        PostStore store = PostStore.getInstance();
        store.saveAvailableLists(lists("a", "b"));
        // b is dropped, and c, which is new, takes position 1 just as the server sent it.
        store.saveAvailableLists(lists("a", "c"));

        List<AvailableList> saved = store.getAvailableLists();
        assertEquals(2, saved.size());
        assertEquals("a", saved.get(0).getKey());
        assertEquals("c", saved.get(1).getKey());
        assertNull(store.getAvailableList("b"));
    }

    private static ApiAvailableList.List[] lists(String... keys) {
        ApiAvailableList.List[] lists = new ApiAvailableList.List[keys.length];
        // Each list gets its key as list_key and the upper-cased key as its name, so "a" becomes
        // name "A".
        for (int i = 0; i < keys.length; i++) {
            lists[i] = new ApiAvailableList.List();
            lists[i].name = keys[i].toUpperCase();
            lists[i].list_key = keys[i];
        }
        return lists;
    }
}
