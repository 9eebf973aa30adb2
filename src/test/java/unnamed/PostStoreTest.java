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
        assertEquals(2, store.daoSession.getPostDao().count());
        assertEquals(2, store.queryListItems("clips", 0, -1, -2).size());
        assertEquals(2, store.getVideoFor(store.getPost("p2")).getWidth().intValue());
        assertEquals(1, store.daoSession.getPostVideoDao().queryBuilder()
                .where(PostVideoDao.Properties.postId.eq("p2")).list().size());
    }

    @Test
    public void optionsOutliveTheStoreInstance() throws Exception {
        AppManager.getInstance().getAppPrefs().setAuthToken("t1", 1234L);
        store.setIntOption("count", 3);
        store.setIntOption("count", 4);

        // A new store instance over the same database reads them back from the table.
        freshStore();
        assertEquals("t1", AppManager.getInstance().getAppPrefs().getAuthToken());
        assertEquals(1234L, AppManager.getInstance().getAppPrefs().getAuthTokenExpiry());
        assertEquals(4, PostStore.getInstance().getIntOption("count", 0));
        assertEquals(7, PostStore.getInstance().getIntOption("missing", 7));
    }
}
