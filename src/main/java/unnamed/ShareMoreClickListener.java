package unnamed;

import android.view.View;

import com.lordelio.android.tv.component.smartshare.ui.ShareActionDialogFragment;

/**
 * The share dialog's more button: lifts the item limit, hides itself and redraws the grid.
 */
public class ShareMoreClickListener implements View.OnClickListener {
    final ShareActionDialogFragment fragment;

    public ShareMoreClickListener(ShareActionDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getGridAdapter().disableLimit();
        view.setVisibility(View.GONE);
        fragment.getGridAdapter().notifyDataSetChanged();
    }
}
