/*
 * Links the description field's edits to the form, so the submit state is worked out again after
 * each change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.evmevo.android.feedback.ui.fragments.FeedbackFormFragment;

/**
 * Re-checks the form whenever the description changes.
 */
public class DescriptionWatcher implements TextWatcher {
    final FeedbackFormFragment fragment;

    public DescriptionWatcher(FeedbackFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after the text is updated, so the check sees the new description; the two
        // earlier callbacks do nothing.
        FeedbackFormFragment.refreshSubmitState(fragment);
    }
}
