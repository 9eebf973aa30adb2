/*
 * Shows every share action when the more button is tapped. The adapter's count limit is lifted,
 * the tapped button is hidden, and the adapter is notified so the list redraws with all rows.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.lib.smart_share.integration.ShareActionDialogFragment;

public class MoreClickListener implements View.OnClickListener {
    final ShareActionDialogFragment fragment;

    public MoreClickListener(ShareActionDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ShareActionDialogFragment.getAdapter(fragment).disableLimit();
        view.setVisibility(View.GONE);

        ShareActionDialogFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
