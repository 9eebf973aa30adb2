/*
 * Type "1" gets the suggestion hint and "3" the rate hint. Any other value, null included, gets
 * the report hint.
 */
package unnamed;

import com.lordelio.android.tv.R;

/**
 * The description hint for each feedback type.
 */
public class FeedbackHints {

    public static int getHint(String feedbackType) {
        if ("1".equals(feedbackType)) {
            return R.string.feedback_hint_suggestion;
        } else if ("3".equals(feedbackType)) {
            return R.string.feedback_hint_rate;
        }
        return R.string.feedback_hint_report;
    }
}
