package unnamed;

import android.content.DialogInterface;

import com.evmevo.android.feedback.ui.dialogs.FeedbackRateOnStorePromptDialog;
import com.lordelio.android.tv.ui.activity.BaseActivity;

/**
 * Opens this app's page in the store through the activity's navigator, which toasts when no app
 * can open it.
 */
public class RateOnStoreListener implements DialogInterface.OnClickListener {
    final FeedbackRateOnStorePromptDialog prompt;

    public RateOnStoreListener(FeedbackRateOnStorePromptDialog prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((BaseActivity) prompt.getActivity()).navigator.openStore();
    }
}
