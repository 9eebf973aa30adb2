package unnamed;

import android.content.Context;

import com.lordelio.android.tv.R;

public class CommentItem extends PostEntry {
    private String meta;

    public String getMetaText() {
        return this.meta;
    }

    public CommentItem(PostListItem listItem, Context context) {
        super(listItem);
        // Built once at construction. The bitrate and comment count must be non-null, or unboxing
        // throws.
        this.meta = String.format(context.getString(R.string.meta_info), TimeFormatter.formatTime(getVideo().getBitrate()), TimeFormatter.formatCount(getPostMeta().getCommentCount()));
    }

    public String getThumbnailUrl() {
        return getPostMeta().getMp4Url();
    }
}
