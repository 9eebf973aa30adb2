/*
 * Runnable that PostStore.savePosts runs inside one database transaction to store a batch of API
 * posts. For each post it merges into the stored row found by URL or into a new one, writes it,
 * links it to the list key, and then stores its video.
 */
package unnamed;

import com.lordelio.android.tv.model.api.ApiPostList;

class PostSaveTask implements Runnable {
    final PostStore store;
    final ApiPostList.ApiPosts[] posts;
    final boolean overwrite;
    final String listKey;

    PostSaveTask(PostStore store, ApiPostList.ApiPosts[] posts, boolean overwrite, String listKey) {
        this.store = store;
        this.posts = posts;
        this.overwrite = overwrite;
        this.listKey = listKey;
    }

    @Override
    public void run() {
        ShareLogger.trace();

        for (ApiPostList.ApiPosts item : posts) {
            // find post or create a new one
            Post savedPost = store.getPost(item.id);
            // The overwrite flag becomes mergePost's createMode, which resets the post's downvotes
            // section value to 0 even for a post already stored.
            Post post = store.mergePost(item, savedPost, overwrite);

            if (savedPost != null) {
                store.daoSession.getPostDao().update(post);
            } else {
                store.daoSession.getPostDao().insert(post);
            }

            // Runs after the insert or update so the post row exists and has its id, because
            // saveListItem looks up the list item by post.getId().
            store.saveListItem(listKey, post);

            // save post-video
            store.saveVideo(post, item.video);
        }
    }
}
