package unnamed;

import android.content.Context;

/**
 * Feedback settings: the store prompt's title and positive label, the description length limit
 * and whether a sent form is thanked.
 */
public class FeedbackSettings extends FeedbackConfig {

    public FeedbackSettings() {
        super(null, null, null, null);
    }

    public CharSequence getTitle(Context context) {
        return getThankYouTitle(context);
    }

    public CharSequence getPositiveText(Context context) {
        return getConfirmText(context);
    }

    public int getDescriptionLimit() {
        return 2000;
    }

    public boolean isShowThanks() {
        return true;
    }
}
