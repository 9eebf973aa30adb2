/*
 * Links the e-mail spinner to the form, so the submit state is worked out again on every change of
 * selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.evmevo.android.feedback.ui.fragments.FeedbackFormFragment;

/**
 * Re-checks the form whenever the e-mail choice changes.
 */
public class EmailSelectedListener implements AdapterView.OnItemSelectedListener {
    final FeedbackFormFragment fragment;

    public EmailSelectedListener(FeedbackFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        FeedbackFormFragment.refreshSubmitState(fragment);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // A cleared selection also triggers the check, so the form can react to no e-mail being
        // chosen.
        FeedbackFormFragment.refreshSubmitState(fragment);
    }
}
