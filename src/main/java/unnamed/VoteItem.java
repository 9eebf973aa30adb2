/*
 * A PostEntry whose meta text is formatted on demand and whose equality is decided by post id.
 * VoteList relies on that equality to skip duplicates.
 */
package unnamed;

import android.content.Context;

import com.lordelio.android.tv.R;

public class VoteItem extends PostEntry {
    public VoteItem(PostListItem listItem) {
        super(listItem);
    }

    public String formatMeta(Context context) {
        return String.format(context.getString(R.string.meta_info), TimeFormatter.formatTime(getVideo().getBitrate()), TimeFormatter.formatCount(getPostMeta().getCommentCount()));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof VoteItem)) {
            return false;
        }
        // Throws if either post or its id is null; the ids are compared by value.
        if (((VoteItem) obj).getPost().getId().equals(getPost().getId())) {
            return true;
        }
        return false;
    }

    public String getThumbnailUrl() {
        return getPostMeta() == null ? null : getPostMeta().getMp4Url();
    }
}
