/*
 * When the remote refresh reports its result, this reloads the feed from the local store and hands
 * the caller's Runnable along to run afterwards.
 */
package unnamed;

import android.content.Intent;

class PostListRefreshCallback extends IntentReceiver {
    final Runnable callback;
    final AvailableListFeed feed;

    PostListRefreshCallback(AvailableListFeed availableListFeed, Runnable runnable) {
        this.feed = availableListFeed;
        this.callback = runnable;
    }

    @Override
    public void onResult(Intent intent) {
        this.feed.reloadInBackground(this.callback);
    }
}
