package unnamed;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PaginatedPostFeedTest {
    private final PostStore store = freshStore();

    @Test
    public void favouritesPageNewestFirstUntilAnEmptyPage() throws Exception {
        // 25 favourites, p1 saved first and p25 last.
        for (int i = 1; i <= 25; i++) {
            store.savePosts("clips", apiPosts(post("p" + i, "youtube")), false);
            store.addToFavourites(store.getListItem("clips", store.getPost("p" + i).getId()));
            PostListItem fav = store.getListItem("favourite", store.getPost("p" + i).getId());
            fav.setAddedAt(new Date(1000L * i));
            store.daoSession.getPostListItemDao().update(fav);
        }
        final PaginatedPostFeed feed = new PaginatedPostFeed();

        feed.reload();
        await(() -> feed.getCount() == 20);
        assertEquals("p25", feed.getItem(0).getPostMeta().getUrl());
        assertEquals("p6", feed.getItem(19).getPostMeta().getUrl());
        assertEquals("2:05 · 1.5K views", feed.getItem(0).getMetaText());

        feed.loadMore();
        await(() -> feed.getCount() == 25 && !feed.loading);
        assertEquals("p1", feed.getItem(24).getPostMeta().getUrl());
        assertFalse(feed.isEndReached());

        feed.loadMore();
        await(() -> !feed.loading);
        assertTrue(feed.isEndReached());
        assertEquals(25, feed.getCount());
    }

    @Test
    public void removeByIdDropsTheItemAndItsRow() throws Exception {
        store.savePosts("clips", apiPosts(post("p1", "youtube"), post("p2", "youtube")), false);
        store.addToFavourites(store.getListItem("clips", store.getPost("p1").getId()));
        store.addToFavourites(store.getListItem("clips", store.getPost("p2").getId()));
        final PaginatedPostFeed feed = new PaginatedPostFeed();
        feed.reload();
        await(() -> feed.getCount() == 2);

        feed.removeById("p1");
        assertEquals(1, feed.getCount());
        await(() -> store.getFavourites(0, 20).size() == 1);
        assertEquals("p2", store.getFavourites(0, 20).get(0).getPost().getUrl());
    }
}
