/*
 * Adds one post to the PostStore favourites on a background thread. Nothing runs on the main
 * thread afterwards.
 */
package unnamed;

import android.os.AsyncTask;

final class SaveItemTask extends AsyncTask<Void, Integer, Void> {
    final PostListItem post;

    SaveItemTask(PostListItem postListItem) {
        this.post = postListItem;
    }

    @Override
    protected Void doInBackground(Void... params) {
        PostStore.getInstance().addToFavourites(this.post);
        return null;
    }
}
