/*
 * Builds a watch URL from a video id, and starts background tasks that save or unsave a post.
 */
package unnamed;

public class VideoLinks {
    public static String buildYoutubeUrl(String id) {
        return "http://www.youtube.com/watch?v=" + id;
    }

    public static void saveItem(PostListItem item) {
        new SaveItemTask(item).execute();
    }

    public static void unsaveItem(PostListItem item) {
        new UnsaveItemTask(item).execute();
    }
}
