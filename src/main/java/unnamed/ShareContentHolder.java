package unnamed;

import com.lordelio.android.tv.R;

/**
 * The text and URL to share: a post's title and web URL, or the app's default content when there
 * is no post.
 */
public class ShareContentHolder {
    private final Post post;

    public ShareContentHolder(Post post) {
        this.post = post;
    }

    public static ShareContentHolder createDefault() {
        return new ShareContentHolder(null);
    }

    public String getShareText() {
        return post != null ? post.getSlug() : AppManager.getInstance().context.getString(R.string.share_default_text);
    }

    public String getShareUrl() {
        return post != null ? post.getSourceUrl() : AppManager.getInstance().context.getString(R.string.share_default_url);
    }
}
