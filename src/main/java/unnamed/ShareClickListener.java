/*
 * Handles share button clicks for PostListAdapter.
 */
package unnamed;

import android.view.View;

import com.lordelio.android.tv.R;

class ShareClickListener implements View.OnClickListener {
    final PostListAdapter adapter;

    ShareClickListener(PostListAdapter postListAdapter) {
        this.adapter = postListAdapter;
    }

    public void onClick(View view) {
        // Only clicks from the btn_share view do anything. The VoteItem comes from the button's
        // tag, which getView sets on every bind, and it is logged as a BUTTON trigger before
        // sharing.
        switch (view.getId()) {
            case R.id.btn_share:
                VoteItem voteItem = (VoteItem) view.getTag();
                Analytics.logShareTriggered(voteItem.getPostMeta().getUrl(), "BUTTON");
                this.adapter.sharePost(voteItem);
                return;
            default:
                return;
        }
    }
}
