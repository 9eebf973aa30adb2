/*
 * Cancels the poster dialog fragment on any click of the view it is attached to.
 */
package unnamed;

import android.view.View;

import com.evmevo.android.remoteconfig.ui.PosterDialogFragment;

public class PosterDialogClickListener implements View.OnClickListener {
    final PosterDialogFragment fragment;

    public PosterDialogClickListener(PosterDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onCancel();
    }
}
