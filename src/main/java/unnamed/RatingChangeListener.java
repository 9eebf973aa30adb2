package unnamed;

import android.widget.RatingBar;

import com.evmevo.android.feedback.otto.FeedbackRatedEvent;
import com.evmevo.android.feedback.ui.dialogs.FeedbackRateDialog;

/**
 * When the user sets the stars, closes the rating dialog and posts the whole-star rating.
 */
public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    final FeedbackRateDialog dialog;

    public RatingChangeListener(FeedbackRateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (fromUser) {
            dialog.dismiss();
            EventBus.post(new FeedbackRatedEvent(Math.round(rating)));
        }
    }
}
