package unnamed;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoLinksTest {
    private final PostStore store = freshStore();

    @Test
    public void saveAndSkipStoreTheVoteAndVotedPostsLeaveTheDeck() throws Exception {
        store.savePosts("clips", apiPosts(post("p1", "youtube"), post("p2", "vimeo"), post("p3", "youtube")), false);
        List<PostListItem> deck = store.queryListItems("clips", 0, -1, 0);

        VideoLinks.saveItem(deck.get(0));
        VideoLinks.unsaveItem(deck.get(1));
        await(() -> store.getPost("p1").getDownvotes() == 1 && store.getPost("p2").getDownvotes() == -1);

        List<PostListItem> favourites = store.getFavourites(0, 20);
        assertEquals(1, favourites.size());
        assertEquals("p1", favourites.get(0).getPost().getUrl());

        // The list is served again: the votes stay, only the unvoted post is left to show.
        store.savePosts("clips", apiPosts(post("p1", "youtube"), post("p2", "vimeo"), post("p3", "youtube")), false);
        List<PostListItem> left = store.queryListItems("clips", 0, -1, 0);
        assertEquals(1, left.size());
        assertEquals("p3", left.get(0).getPost().getUrl());
    }
}
