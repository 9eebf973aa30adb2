/*
 * Keeps the available lists as AvailableListItem wrappers. A remote refresh ends in
 * PostListRefreshCallback, which reloads from the local store through PostListLoadTask. That task
 * replaces items, runs the Runnable and notifies listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AvailableListFeed extends ObservableList {
    AppManager appManager = AppManager.getInstance();
    public ArrayList<AvailableListItem> items = new ArrayList();

    /**
     * Appends only. PostListLoadTask clears items before calling this.
     */
    void addLists(List<AvailableList> lists) {
        for (AvailableList list : lists) {
            this.items.add(new AvailableListItem(list));
        }
    }

    final void reloadInBackground(Runnable complete) {
        new PostListLoadTask(this, complete).execute();
    }

    public int getCount() {
        return this.items.size();
    }

    public AvailableList getItem(int position) {
        return this.items.get(position).list;
    }

    public void reload(Runnable complete) {
        reloadInBackground(complete);
    }

    public void refreshIfStale(boolean forceRefresh, Runnable complete) {
        // refresh at most once an hour unless forced
        if (NetworkUtils.isConnected(this.appManager.context) && (forceRefresh || ShareLogger.elapsedSince(this.appManager.getAppInfo().lastRefreshTime) >= 3600000L)) {
            // The time is stamped before the request is sent, so calls in the next hour are
            // skipped even while this refresh is still pending.
            this.appManager.getAppInfo().lastRefreshTime = ShareLogger.currentTime();
            ApiClient.getInstance().refreshAvailableLists(new PostListRefreshCallback(this, complete));
        }
    }
}
