/*
 * Holds favourites as CommentItem wrappers, loaded 20 at a time by FeedPageLoadTask. The loading
 * and endReached flags gate loadMore, so only one page task runs at a time and none runs after an
 * empty page.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PaginatedPostFeed extends ObservableList {
    boolean endReached = false;
    public ArrayList<CommentItem> items = new ArrayList();
    boolean loading = false;
    AppManager appManager = AppManager.getInstance();

    void appendItems(List<PostListItem> listItems) {
        Context context = this.appManager.context;
        synchronized (this.items) {
            for (PostListItem listItem : listItems) {
                this.items.add(new CommentItem(listItem, context));
            }
        }
    }

    public int getCount() {
        return this.items.size();
    }

    public CommentItem getItem(int index) {
        return this.items.get(index);
    }

    public void removeById(String postUrl) {
        if (postUrl != null) {
            long id = -1;
            synchronized (this.items) {
                int count = this.items.size();
                for (int i = 0; i < count; i++) {
                    // Only the first item whose post URL matches is removed. The break also keeps
                    // the cached count from going stale after the removal.
                    if (postUrl.equals(this.items.get(i).getPostMeta().getUrl())) {
                        id = this.items.get(i).getPost().getId();
                        this.items.remove(i);
                        break;
                    }
                }
            }
            // The stored copy is deleted only when the match had a positive id. Listeners are
            // notified even when nothing matched.
            if (id > 0) {
                new FeedRemoveTask(this).execute(id);
            }
            notifyListeners();
        }
    }

    public void reload() {
        // Clearing makes the next page start at offset 0. While a page task is still running,
        // loadMore starts nothing.
        this.items.clear();
        this.endReached = false;
        loadMore();
    }

    public boolean isEndReached() {
        return this.endReached;
    }

    public void loadMore() {
        if (!this.loading && !this.endReached) {
            this.loading = true;
            new FeedPageLoadTask(this).execute();
        }
    }
}
