package unnamed;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.evmevo.android.feedback.ui.dialogs.FeedbackRateDialog;
import com.evmevo.android.feedback.ui.dialogs.FeedbackRateOnStorePromptDialog;

/**
 * Asks for a star rating, sends it, and for a high one asks to rate the app on the store.
 */
public class RatingHandler {

    public void onRated(FragmentActivity activity, String feedbackType, int rating) {
        FeedbackManager.getInstance().getSender().send(activity, feedbackType, rating);
    }

    public void showRatingDialog(FragmentManager fragmentManager) {
        new FeedbackRateDialog().show(fragmentManager, "feedback_rate");
    }

    public void showHighRatingDialog(FragmentManager fragmentManager) {
        new FeedbackRateOnStorePromptDialog().show(fragmentManager, "feedback_rate_on_store");
    }
}
