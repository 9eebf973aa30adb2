/*
 * Checks PostStore.savePosts when a refresh sends back a post the store already holds. The post
 * row, its list item and its video row must each be kept once, and getPost must look the post up
 * by its API id.
 */
package unnamed;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lordelio.android.tv.model.PostVideoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostStoreTest {
    private final PostStore store = freshStore();

    @Test
    public void postsAreFoundByApiIdAndNotDuplicatedOnRefresh() {
        store.savePosts("clips", apiPosts(post("p1", "youtube"), post("p2", "vimeo")), false);
        store.savePosts("clips", apiPosts(post("p2", "vimeo")), false);

        assertEquals("Title p2", store.getPost("p2").getSlug());
        assertNull(store.getPost("p9"));
        // Three posts were sent across the two saves but only two are distinct, so two rows
        // remain.
        assertEquals(2, store.daoSession.getPostDao().count());
        assertEquals(2, store.queryListItems("clips", 0, -1, -2).size());
        assertEquals(2, store.getVideoFor(store.getPost("p2")).getWidth().intValue());
        // After two saves of p2, exactly one PostVideo row points at it.
        assertEquals(1, store.daoSession.getPostVideoDao().queryBuilder()
                .where(PostVideoDao.Properties.postId.eq("p2")).list().size());
    }
}
