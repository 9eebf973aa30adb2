package unnamed;

import com.evmevo.android.feedback.otto.FeedbackRatedEvent;
import com.evmevo.android.feedback.otto.FeedbackTypeSelectedEvent;
import com.lordelio.android.tv.ui.activity.BaseActivity;
import com.squareup.otto.Subscribe;

/**
 * The feedback flow of an activity: a chosen feedback type or a low rating opens the feedback
 * screen. A lifecycle hook, on the bus while the activity is resumed; Otto finds only the handlers
 * declared here.
 */
public class FeedbackFormHook extends FeedbackFormBase {
    public FeedbackFormHook(BaseActivity activity) {
        setActivity(activity);
    }

    @Override
    public void openFeedbackForm(String type, int rating) {
        ((BaseActivity) activity).navigator.openFeedback(type, rating);
    }

    @Subscribe
    @Override
    public void onFeedbackRated(FeedbackRatedEvent event) {
        super.onFeedbackRated(event);
    }

    @Subscribe
    @Override
    public void onFeedbackTypeSelected(FeedbackTypeSelectedEvent event) {
        super.onFeedbackTypeSelected(event);
    }
}
