/*
 * Handles a tap on one row of the share dialog's action list. It records the row's action key as
 * the selection on the share content, launches that action with the tapped view's context, and
 * then dismisses the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.evmevo.android.lib.smart_share.integration.ShareActionDialogFragment;

public class ActionItemClickListener implements AdapterView.OnItemClickListener {
    final ShareActionDialogFragment fragment;

    public ActionItemClickListener(ShareActionDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter returns an empty key for a position past its end.
        String key = ShareActionDialogFragment.getAdapter(fragment).getKey(position);
        fragment.getShareContent().setSelected(key);

        ShareActionDialogFragment.getAdapter(fragment).performAction(view.getContext(), position);

        fragment.dismiss();
    }
}
