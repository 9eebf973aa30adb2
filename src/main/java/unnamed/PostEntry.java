/*
 * Wraps a PostListItem together with its Post and with the PostVideo that the post store returns
 * for that post. All three are fetched once at construction, and every getter reads those cached
 * values. getTitle, getVideoId and getStartTime return the post's slug, the video's mime type and
 * the video's duration.
 */
package unnamed;

public class PostEntry {
    private AppManager appManager = AppManager.getInstance();
    private PostListItem post;
    private Post postMeta;
    private PostVideo video;

    public PostEntry(PostListItem postListItem) {
        // With a null item every field stays null. getPostKey then returns null, while
        // getTitle, getVideoId and getStartTime throw NullPointerException.
        if (postListItem != null) {
            this.post = postListItem;
            this.postMeta = postListItem.getPost();
            this.video = this.appManager.getPostStore().getVideoFor(this.postMeta);
        }
    }

    public PostListItem getPost() {
        return this.post;
    }

    public Post getPostMeta() {
        return this.postMeta;
    }

    public PostVideo getVideo() {
        return this.video;
    }

    public String getPostKey() {
        return this.post == null ? null : this.post.getListKey();
    }

    public String getTitle() {
        return this.postMeta.getSlug();
    }

    public String getVideoId() {
        return this.video.getMimeType();
    }

    public int getStartTime() {
        return this.video.getDuration();
    }
}
