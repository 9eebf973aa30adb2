package unnamed;

import android.support.v7.app.ActionBar;
import android.text.TextUtils;

import com.lordelio.android.tv.R;
import com.lordelio.android.tv.ui.activity.MainActivity;

public class ListSelectionUpdater implements Runnable {
    final MainActivity activity;

    public ListSelectionUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Looks for the entry whose key equals mLastListKey. If none matches and entries exist, index
     * 0 is passed to setSelectedNavigationItem; the toast appears only when resumed and a previous key existed.
     */
    public void run() {
        ActionBar bar = this.activity.getSupportActionBar();
        this.activity.mAvailableListAdapter.notifyDataSetChanged();
        boolean found = false;
        int len = this.activity.mAvailableListViewModel.getCount();
        // The loop never breaks, so with duplicate keys setSelectedNavigationItem is called for each match, the
        // highest index last.
        for (int i = 0; i < len; i++) {
            if (TextUtils.equals(this.activity.mLastListKey, this.activity.mAvailableListViewModel.getItem(i).getKey())) {
                bar.setSelectedNavigationItem(i);
                found = true;
            }
        }
        // An empty model leaves the bar untouched.
        if (!found && this.activity.mAvailableListViewModel.getCount() > 0) {
            if (this.activity.isActivityResumed() && this.activity.mLastListKey != null) {
                this.activity.showToast(R.string.toast_current_list_not_available);
            }
            bar.setSelectedNavigationItem(0);
        }
    }
}
