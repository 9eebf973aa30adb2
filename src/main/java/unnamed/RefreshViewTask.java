/*
 * Runs on the UI thread after LoadActionsTask has filled the adapter. It shows the more button
 * only while the adapter holds more actions than its maximum, then redraws the list.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.lib.smart_share.integration.ShareActionDialogFragment;

class RefreshViewTask implements Runnable {
    final LoadActionsTask loader;

    RefreshViewTask(LoadActionsTask loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Any exception thrown inside is discarded without logging.
        try {
            // With the adapter's default maxCount of -1, any non-empty list counts as over the
            // limit.
            if (ShareActionDialogFragment.getAdapter(loader.fragment).isOverLimit()) {
                loader.fragment.moreButton.setVisibility(View.VISIBLE);
            } else {
                loader.fragment.moreButton.setVisibility(View.GONE);
            }

            ShareActionDialogFragment.getAdapter(loader.fragment).notifyDataSetChanged();
        } catch (Exception e) {
        }
    }
}
