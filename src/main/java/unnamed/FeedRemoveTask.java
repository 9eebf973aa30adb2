/*
 * Deletes one stored list item by id on a background thread. Only the first id is used, and
 * calling it with no ids throws.
 */
package unnamed;

import android.os.AsyncTask;

class FeedRemoveTask extends AsyncTask<Long, Integer, Void> {
    final PaginatedPostFeed feed;

    FeedRemoveTask(PaginatedPostFeed paginatedPostFeed) {
        this.feed = paginatedPostFeed;
    }

    protected Void removeInBackground(Long... ids) {
        this.feed.appManager.getPostStore().deleteListItem(ids[0].longValue());
        return null;
    }

    @Override
    protected Void doInBackground(Long... ids) {
        return removeInBackground(ids);
    }
}
