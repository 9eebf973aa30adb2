/*
 * Shows the app's dialog fragments on the support fragment manager of the wrapped BaseActivity.
 * Each method creates a new fragment, attaches arguments where needed, and shows it under a string
 * tag. The share and favourite dialogs get the post URL in their arguments under the "post_id"
 * key, which the fragments must read under that name. Nothing here checks whether a dialog with
 * the same tag is already showing, so repeated calls add another instance.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.lordelio.android.tv.component.smartshare.ui.ShareActionDialogFragment;
import com.lordelio.android.tv.ui.activity.BaseActivity;
import com.lordelio.android.tv.ui.dialog.FavItemActionDialogFragment;
import com.lordelio.android.tv.ui.dialog.SaveTutorialDialogFragment;
import com.lordelio.android.tv.ui.dialog.SkipTutorialDialogFragment;

public class DialogLauncher {
    BaseActivity activity;

    public DialogLauncher(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Read on every call rather than cached, so each dialog uses the activity's current manager.
     */
    private FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    public void showSaveTutorial() {
        SaveTutorialDialogFragment dlgFragment = new SaveTutorialDialogFragment();
        dlgFragment.show(getFragmentManager(), "save-tutorial");
    }

    public void showSkipTutorial() {
        SkipTutorialDialogFragment dlgFragment = new SkipTutorialDialogFragment();
        dlgFragment.show(getFragmentManager(), "save-tutorial");
    }

    public void showShareDialog(String postUrl) {
        ShareActionDialogFragment shareDlgFragment = new ShareActionDialogFragment();
        Bundle extras = new Bundle();
        // The URL goes into the Bundle under the "post_id" key, matching what the navigator and
        // the favourites dialog pass.
        extras.putString("post_id", postUrl);
        shareDlgFragment.setArguments(extras);
        shareDlgFragment.show(getFragmentManager(), "smart-share");
    }

    public void showFavDialog(String postUrl) {
        FavItemActionDialogFragment favDlgFragment = new FavItemActionDialogFragment();
        Bundle extras = new Bundle();
        extras.putString("post_id", postUrl);
        favDlgFragment.setArguments(extras);
        favDlgFragment.show(getFragmentManager(), "smart-share");
    }
}
