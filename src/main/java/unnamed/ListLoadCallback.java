package unnamed;

import java.util.List;

/**
 * Receives a list's posts from PostLoader, on the main thread.
 */
public interface ListLoadCallback {
    void onLoadStart();

    /** The first page: replaces what was shown. */
    void onItemsLoaded(List<PostListItem> items, boolean hasMore);

    void onLoadEnd();

    /** A further page: appended to what was shown. */
    void onItemsRefreshed(List<PostListItem> items, boolean hasMore);
}
