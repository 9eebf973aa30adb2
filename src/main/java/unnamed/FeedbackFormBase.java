/*
 * Handles Otto bus events for feedback. A rating event either goes to the rating handler or opens
 * a form, and a type-selection event either shows the rating dialog or opens a form. Subclasses
 * supply openFeedbackForm. setActivity must be called before any event arrives, because every
 * branch that does not open a form uses the stored activity.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import com.evmevo.android.feedback.otto.FeedbackRatedEvent;
import com.evmevo.android.feedback.otto.FeedbackTypeSelectedEvent;
import com.squareup.otto.Subscribe;

public abstract class FeedbackFormBase extends LifecycleHook {
    FragmentActivity activity;

    public FeedbackFormBase() {
    }

    private FeedbackManager feedbackManager() {
        return FeedbackManager.getInstance();
    }

    @Override
    public void registerBus() {
        super.registerBus();
        EventBus.register(this);
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public abstract void openFeedbackForm(String type, int rating);

    @Override
    public void unregisterBus() {
        super.unregisterBus();
        EventBus.unregister(this);
    }

    @Subscribe
    public void onFeedbackRated(FeedbackRatedEvent event) {
        int rating = event.rating;
        // Ratings of 4 or more, for example 5, go to the rating handler under type "3" and then
        // show the high-rating dialog. Lower ratings, for example 2, open the form with type "3"
        // and that rating.
        if(rating >= 4) {
            this.feedbackManager().getRatingHandler().onRated(this.activity, "3", rating);
            this.feedbackManager().getRatingHandler().showHighRatingDialog(this.activity.getSupportFragmentManager());
        } else {
            this.openFeedbackForm("3", rating);
        }
    }

    @Subscribe
    public void onFeedbackTypeSelected(FeedbackTypeSelectedEvent event) {
        // Calling equals on the literal allows a null type, which goes to the else branch and
        // opens the form with rating 0.
        if("3".equals(event.type)) {
            this.feedbackManager().getRatingHandler().showRatingDialog(this.activity.getSupportFragmentManager());
        } else {
            this.openFeedbackForm(event.type, 0);
        }

    }
}
