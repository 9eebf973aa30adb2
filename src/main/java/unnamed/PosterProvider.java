package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Builds the content of the poster dialog.
 */
public interface PosterProvider {
    View createView(FragmentActivity activity, PosterDialogView dialogView);
}
