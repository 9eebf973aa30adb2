package unnamed;

import android.content.Intent;

import java.util.List;

/**
 * Loads one list's posts page by page for a ListLoadCallback: each page is fetched through
 * ApiClient into the store, then the list's stored items newer than the last one handed on are
 * queried (section filter as in PostStore.queryListItems, -2 for all) and passed to the callback.
 * The first page also hands on the items stored before. A page the server could not give is
 * reported through onRefreshFailed (first page) or onLoadMoreFailed (a further page).
 */
public class PostLoader extends IntentReceiver {
    private String listKey;
    private int listSection;
    private ListLoadCallback callback;
    private int offset = 0;
    private long cursor = 0;
    private boolean hasMore = false;
    private boolean loading = false;
    private boolean firstPage = true;

    public PostLoader(String listKey, int listSection, ListLoadCallback callback) {
        this.listKey = listKey;
        this.listSection = listSection;
        this.callback = callback;
    }

    /**
     * Loads the first page again. Ignored while a page is loading.
     */
    public void refresh() {
        if (!loading) {
            offset = 0;
            cursor = 0;
            load(true);
        }
    }

    /**
     * Loads the next page, if the server said there is one. Ignored while a page is loading.
     */
    public void loadMore() {
        if (!loading && hasMore) {
            load(false);
        }
    }

    public boolean isLoading() {
        return loading;
    }

    private void load(boolean first) {
        loading = true;
        firstPage = first;
        ApiClient.getInstance().loadPosts(listKey, offset, this);
    }

    @Override
    public void onIntentReceived(Intent result) {
        hasMore = result.getBooleanExtra("has_more", false);
        offset += result.getIntExtra("count", 0);
        List<PostListItem> items = PostStore.getInstance().queryListItems(listKey, cursor, -1, listSection);
        if (items.size() > 0) {
            cursor = items.get(items.size() - 1).getId();
        }
        loading = false;
        boolean failed = !result.getBooleanExtra("success", false);
        if (firstPage) {
            callback.onItemsLoaded(items, hasMore);
            if (failed) {
                callback.onRefreshFailed();
            }
        } else {
            callback.onMoreItemsLoaded(items, hasMore);
            if (failed) {
                callback.onLoadMoreFailed();
            }
        }
    }
}
