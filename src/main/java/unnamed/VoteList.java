/*
 * A list of vote items filled by a loader through ListLoadCallback. onItemsLoaded replaces the
 * contents and onMoreItemsLoaded appends; each notifies listeners and posts its done event on the
 * EventBus, and each failure posts an error toast event. A post enters the list only if its video
 * passes isVotable and, when a filter is set, its downvotes equal the filter value. pollFirst
 * consumes items from the front.
 */
package unnamed;

import com.lordelio.android.tv.otto.ApiErrorToastEvent;
import com.lordelio.android.tv.otto.VoteListLoadMoreDoneEvent;
import com.lordelio.android.tv.otto.VoteListRefreshDoneEvent;

import java.util.ArrayList;
import java.util.List;

public class VoteList extends ObservableList implements ListLoadCallback {
    public ArrayList<VoteItem> items = new ArrayList();
    private boolean hasMore = false;
    private AppManager appManager = AppManager.getInstance();
    private String tag;
    private boolean hasFilter;
    private int voteType;

    public VoteList(String tagName, int filterVoteType) {
        this.tag = tagName;
        this.voteType = filterVoteType;
        // A value of -2 turns filtering off. Any other value, including 0 or -1, must equal the
        // post's downvotes.
        this.hasFilter = this.voteType != -2;
    }

    private void addVotes(List<PostListItem> posts) {
        for (PostListItem post : posts) {
            if (isVotable(post.getPost())) {
                // With voteType 1, a post whose downvotes is 1 is kept and one with 0 is dropped.
                // A null downvotes value throws when unboxed.
                if (!this.hasFilter || post.getPost().getDownvotes().intValue() == this.voteType) {
                    VoteItem item = new VoteItem(post);
                    // contains uses VoteItem.equals, so a post id already in the list is skipped.
                    // Each post costs a linear scan.
                    if (!this.items.contains(item)) {
                        this.items.add(item);
                    }
                }
            }
        }
    }

    private boolean isVotable(Post post) {
        boolean ok = false;
        PostVideo video = this.appManager.getPostStore().getVideoFor(post);
        // Only width 1 or 2 qualifies. A null width rejects the post, while a null video throws.
        if (video.getWidth() != null) {
            if (video.getWidth().intValue() == 1) {
                ok = true;
            } else if (video.getWidth().intValue() == 2) {
                ok = true;
            }
        }
        return ok;
    }

    private void clearVotes() {
        this.items.clear();
    }

    @Override
    public void onRefreshFailed() {
        // Both failures post the same ApiErrorToastEvent.
        EventBus.post(new ApiErrorToastEvent());
    }

    @Override
    public void onItemsLoaded(List<PostListItem> posts, boolean hasMore) {
        // This load replaces the list and posts a refresh-done event. onMoreItemsLoaded appends and
        // posts a load-more-done event.
        clearVotes();
        if (posts != null) {
            addVotes(posts);
        }
        this.hasMore = hasMore;
        notifyListeners();
        EventBus.post(new VoteListRefreshDoneEvent());
    }

    @Override
    public void onLoadMoreFailed() {
        EventBus.post(new ApiErrorToastEvent());
    }

    @Override
    public void onMoreItemsLoaded(List<PostListItem> posts, boolean hasMore) {
        if (posts != null) {
            addVotes(posts);
        }
        this.hasMore = hasMore;
        notifyListeners();
        EventBus.post(new VoteListLoadMoreDoneEvent());
    }

    public int getCount() {
        return this.items.size();
    }

    public boolean isEmpty() {
        return getCount() == 0;
    }

    public VoteItem pollFirst() {
        if (this.items.size() > 0) {
            // Removing from the front of an ArrayList shifts every remaining item down by one.
            return this.items.remove(0);
        }
        return null;
    }

    public ArrayList<VoteItem> getItems() {
        return this.items;
    }

    public boolean hasMore() {
        return this.hasMore;
    }
}
