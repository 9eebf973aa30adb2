/*
 * Checks that PaginatedPostFeed over the favourites reports its end only after a load comes back
 * empty, not merely after it has returned 20 items.
 */
package unnamed;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaginatedPostFeedTest {
    private final PostStore store = freshStore();

    @Test
    public void favouritesEndAtTheFirstEmptyPage() throws Exception {
        for (int i = 1; i <= 20; i++) {
            // Each post is saved into the list clips and its list item is added to favourites,
            // which makes 20 favourites in all.
            store.savePosts("clips", apiPosts(post("p" + i, "youtube")), false);
            store.addToFavourites(store.getListItem("clips", store.getPost("p" + i).getId()));
        }
        final PaginatedPostFeed feed = new PaginatedPostFeed();
        feed.reload();
        await(() -> feed.getCount() == 20 && !feed.loading);
        assertFalse(feed.isEndReached());

        // Nothing exists past the first 20, so this load adds nothing, the count stays 20, and
        // only now is the end reached.
        feed.loadMore();
        await(() -> !feed.loading);
        assertTrue(feed.isEndReached());
        assertEquals(20, feed.getCount());
    }
}
