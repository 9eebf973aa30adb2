/*
 * Button handler for the store rating prompt. It only dismisses the prompt it was built with, and
 * it ignores the clicked dialog and button.
 */
package unnamed;

import android.content.DialogInterface;

import com.evmevo.android.feedback.ui.dialogs.FeedbackRateOnStorePromptDialog;

/**
 * Closes the store prompt.
 */
public class NotNowListener implements DialogInterface.OnClickListener {
    final FeedbackRateOnStorePromptDialog prompt;

    public NotNowListener(FeedbackRateOnStorePromptDialog prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        prompt.dismiss();
    }
}
