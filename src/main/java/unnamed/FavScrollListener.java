/*
 * On each scroll callback, asks the favourites feed for another page once the visible rows come
 * within THRESHOLD of the list's end and the feed has not reached its end.
 */
package unnamed;

import android.widget.AbsListView;

import com.lordelio.android.tv.component.fav_list.ui.FavouriteListFragment;

/**
 * Loads the next page of favourites when the list is scrolled near its end.
 */
public class FavScrollListener implements AbsListView.OnScrollListener {
    private static final int THRESHOLD = 5;
    final FavouriteListFragment fragment;

    public FavScrollListener(FavouriteListFragment fragment) {
        this.fragment = fragment;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        PaginatedPostFeed feed = this.fragment.getListLoader().getFavStore();
        // Example: with 40 items and 5 visible, first visible 30 gives 35 >= 35, so loadMore runs.
        // At first visible 29 it does not.
        if (firstVisibleItem + visibleItemCount >= totalItemCount - THRESHOLD && !feed.isEndReached()) {
            feed.loadMore();
        }
    }
}
