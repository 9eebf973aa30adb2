/*
 * Holds the texts for a feedback dialog. The title, message and button labels are fixed at
 * construction, while the thank-you title and confirm text are looked up as string resources
 * through the given Context on each call. The class is abstract but has no abstract methods, so a
 * subclass is needed to create one, and it may override the delays or the dismiss flag.
 */
package unnamed;

import android.content.Context;

import com.lordelio.android.tv.R;

public abstract class FeedbackConfig {
    private String title;
    private String message;
    private String negativeText;
    private String positiveText;

    /**
     * The arguments take positiveText before negativeText, the reverse of the field order, so
     * callers must follow the parameter order.
     */
    public FeedbackConfig(String title, String message, String positiveText, String negativeText) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    public String getTitle() {
        return this.title;
    }

    public String getThankYouTitle(Context context) {
        return context.getString(R.string.feedback_title_thank);
    }

    public String getMessage() {
        return this.message;
    }

    public String getConfirmText(Context context) {
        return context.getString(R.string.feedback_sure);
    }

    public String getPositiveText() {
        return this.positiveText;
    }

    public String getNegativeText() {
        return this.negativeText;
    }

    /**
     * Returns 800 and getLongDelay returns 2000 unless a subclass overrides them, so by default
     * the short value stays below the long one.
     */
    public int getShortDelay() {
        return 800;
    }

    public int getLongDelay() {
        return 2000;
    }

    public boolean isDismissable() {
        return true;
    }
}
