package unnamed;

import android.support.v4.app.DialogFragment;
import android.view.View;

/**
 * Closes the dialog when the view is tapped.
 */
public class DismissListener implements View.OnClickListener {
    final DialogFragment dialog;

    public DismissListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
