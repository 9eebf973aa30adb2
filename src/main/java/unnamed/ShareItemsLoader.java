/*
 * Runs as a background thread that builds the share targets for the fragment's shareContent and
 * calls prepare on each one. It then hands the list to the UI thread to fill the grid adapter. The
 * adapter, the more button and the redraw are touched only inside runOnUiThread, because views
 * must change on the main thread.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lordelio.android.tv.component.smartshare.ui.ShareActionDialogFragment;

import java.util.ArrayList;

/**
 * Builds and prepares the share dialog's targets off the UI thread, then adds them to the grid
 * and shows the more button only when they pass the limit.
 */
public class ShareItemsLoader extends Thread {
    final ShareActionDialogFragment fragment;

    public ShareItemsLoader(ShareActionDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            FragmentActivity activity = fragment.getActivity();
            // A detached fragment has no activity, and then nothing is loaded.
            if (activity != null) {
                final ArrayList<ResolvedActivityAction> targets = ShareIntentBuilder.buildShareTargets(activity, fragment.shareContent);
                for (ShareAction target : targets) {
                    target.prepare(activity);
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShareActionAdapter adapter = fragment.getGridAdapter();
                        for (ShareAction target : targets) {
                            adapter.addAction(target);
                        }
                        // This is set after every target is added, so isOverLimit sees the full
                        // count.
                        fragment.moreButton.setVisibility(adapter.isOverLimit() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        } catch (Exception e) {
        }
    }
}
