/*
 * Reads the available lists from PostStore off the main thread. Back on the main thread it
 * replaces the feed's items, runs the callback and notifies listeners.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.List;

class PostListLoadTask extends AsyncTask<Void, Integer, List<AvailableList>> {
    final Runnable callback;
    final AvailableListFeed feed;

    PostListLoadTask(AvailableListFeed availableListFeed, Runnable runnable) {
        this.feed = availableListFeed;
        this.callback = runnable;
    }

    protected List<AvailableList> loadInBackground(Void... params) {
        return PostStore.getInstance().getAvailableLists();
    }

    protected void applyLists(List<AvailableList> lists) {
        this.feed.items.clear();
        this.feed.addLists(lists);
        // An empty result zeroes the refresh time, so the next refreshIfStale call is not held
        // back by the hourly limit.
        if (this.feed.items.size() == 0) {
            this.feed.appManager.getAppInfo().lastRefreshTime = 0L;
        }
        // The callback runs before the listeners, and it already sees the new items.
        if (this.callback != null) {
            this.callback.run();
        }
        this.feed.notifyListeners();
    }

    @Override
    protected List<AvailableList> doInBackground(Void... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(List<AvailableList> lists) {
        applyLists(lists);
    }
}
