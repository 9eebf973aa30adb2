package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lordelio.android.tv.component.smartshare.ui.ShareActionDialogFragment;

/**
 * Logs the tapped share target, starts it and closes the share dialog.
 */
public class ShareTargetClickListener implements AdapterView.OnItemClickListener {
    final ShareActionDialogFragment fragment;

    public ShareTargetClickListener(ShareActionDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The target's key is "package/activity".
        String key = fragment.getGridAdapter().getKey(position);
        Analytics.logSmartShare(key);
        fragment.getGridAdapter().performAction(view.getContext(), position);
        fragment.dismiss();
    }
}
