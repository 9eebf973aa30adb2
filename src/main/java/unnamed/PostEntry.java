package unnamed;

public class PostEntry {
    private AppManager appManager = AppManager.getInstance();
    private PostListItem post;
    private Post postMeta;
    private PostVideo voteInfo;

    public PostEntry(PostListItem postListItem) {
        // With a null item every field stays null. getPostKey then returns null, while
        // getSectionName, getStatusText and getStatusCode throw NullPointerException.
        if (postListItem != null) {
            this.post = postListItem;
            this.postMeta = postListItem.getPost();
            this.voteInfo = this.appManager.getPostStore().getVideoFor(this.postMeta);
        }
    }

    public PostListItem getPost() {
        return this.post;
    }

    public Post getPostMeta() {
        return this.postMeta;
    }

    public PostVideo getVoteInfo() {
        return this.voteInfo;
    }

    public String getPostKey() {
        return this.post == null ? null : this.post.getListKey();
    }

    public String getSectionName() {
        return this.postMeta.getSlug();
    }

    public String getStatusText() {
        return this.voteInfo.getMimeType();
    }

    public int getStatusCode() {
        return this.voteInfo.getDuration();
    }
}
