package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.evmevo.android.feedback.ui.dialogs.FeedbackRateOnStorePromptDialog;
import com.lordelio.android.tv.R;

/**
 * Opens this app's page in the store; a toast tells when no app can open it.
 */
public class RateOnStoreListener implements DialogInterface.OnClickListener {
    final FeedbackRateOnStorePromptDialog prompt;

    public RateOnStoreListener(FeedbackRateOnStorePromptDialog prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity = prompt.getActivity();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.toast_error_open_store, Toast.LENGTH_SHORT).show();
        }
    }
}
