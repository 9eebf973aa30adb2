package unnamed;

import java.util.List;

/**
 * Receives a list's posts from PostLoader, on the main thread.
 */
public interface ListLoadCallback {
    /** The first page could not be fetched from the server. */
    void onRefreshFailed();

    /** The first page: replaces what was shown. */
    void onItemsLoaded(List<PostListItem> items, boolean hasMore);

    /** A further page could not be fetched from the server. */
    void onLoadMoreFailed();

    /** A further page: appended to what was shown. */
    void onMoreItemsLoaded(List<PostListItem> items, boolean hasMore);
}
