/*
 * Fills the share dialog's adapter with the share content's actions, then refreshes the screen.
 * run prepares every action with the fragment's activity, sorts the actions with the content's
 * targets as the pinned order, and adds them to the adapter in that order. It then posts a
 * RefreshViewTask to the UI thread.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.evmevo.android.lib.smart_share.integration.ShareActionDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class LoadActionsTask implements Runnable {
    final ShareActionDialogFragment fragment;

    public LoadActionsTask(ShareActionDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // A fragment that is not attached to an activity has nothing to load into, so the
            // whole run is skipped.
            if (fragment.getActivity() != null) {

                ShareLogger.log();

                List<String> targets = fragment.getShareContent().getTargets();
                // first get the share actions

                ArrayList<ShareAction> actions = fragment.getShareContent().getActions();

                FragmentActivity activity = fragment.getActivity();

                for (ShareAction action : actions) {
                    // Labels must be loaded before sorting, because the comparator breaks ties by
                    // label.
                    action.prepare(activity);
                }

                //sort here
                ActionSorter sorter = new ActionSorter(targets, null);
                sorter.sort(actions);

                for (ShareAction action : actions) {
                    ShareActionDialogFragment.getAdapter(fragment).addAction(action);
                }

                // The activity is checked again because the fragment may have detached while the
                // actions were prepared.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new RefreshViewTask(this));
                }
            }
        } catch (Exception e) {
            // Any failure stops loading partway, possibly after some actions were already added,
            // and is only printed.
            e.printStackTrace();
        }
    }
}
