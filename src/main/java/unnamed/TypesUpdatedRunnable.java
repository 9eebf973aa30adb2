package unnamed;

import com.evmevo.android.feedback.ui.fragments.FeedbackFormFragment;

/**
 * Rebuilds the form's report-type spinner on the UI thread.
 */
public class TypesUpdatedRunnable implements Runnable {
    final FeedbackFormFragment fragment;

    public TypesUpdatedRunnable(FeedbackFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FeedbackFormFragment.setupReportTypes(fragment);
    }
}
