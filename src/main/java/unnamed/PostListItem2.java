package unnamed;

/**
 * Wraps an AvailableList and exposes its name as the title.
 */
public class PostListItem2 {
    AvailableList post;

    public PostListItem2(AvailableList listItem) {
        this.post = listItem;
    }

    public String getTitle() {
        return this.post.getName();
    }
}
