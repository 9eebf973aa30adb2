/*
 * Loads the next page of favourites for a PaginatedPostFeed. It reads up to 20 posts, starting at
 * the feed's current count, off the main thread and appends them on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.List;

class FeedPageLoadTask extends AsyncTask<Void, Integer, List<PostListItem>> {
    final PaginatedPostFeed feed;

    FeedPageLoadTask(PaginatedPostFeed paginatedPostFeed) {
        this.feed = paginatedPostFeed;
    }

    protected List<PostListItem> loadPageInBackground(Void... params) {
        if (this.feed.endReached) {
            return null;
        }
        return this.feed.appManager.getPostStore().getFavourites(this.feed.getCount(), 20);
    }

    protected void onPageLoaded(List<PostListItem> posts) {
        if (posts != null) {
            // An empty page marks the end, so loadMore starts no further tasks.
            if (posts.size() == 0) {
                this.feed.endReached = true;
            }
            this.feed.appendItems(posts);
            this.feed.notifyListeners();
            // This is cleared only after the listeners are notified, so a loadMore call made from
            // a listener during notify is still ignored.
            this.feed.loading = false;
        }
    }

    @Override
    protected List<PostListItem> doInBackground(Void... params) {
        return loadPageInBackground(params);
    }

    @Override
    protected void onPostExecute(List<PostListItem> posts) {
        onPageLoaded(posts);
    }
}
