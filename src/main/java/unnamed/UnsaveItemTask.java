/*
 * Removes one post from the PostStore favourites on a background thread, with no completion
 * callback.
 */
package unnamed;

import android.os.AsyncTask;

final class UnsaveItemTask extends AsyncTask<Void, Integer, Void> {
    final PostListItem post;

    UnsaveItemTask(PostListItem postListItem) {
        this.post = postListItem;
    }

    @Override
    protected Void doInBackground(Void... params) {
        PostStore.getInstance().removeFromFavourites(this.post);
        return null;
    }
}
