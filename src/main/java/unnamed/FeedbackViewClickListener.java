package unnamed;

import android.view.View;

/**
 * Forwards every click to the owner, whichever view was clicked.
 */
class FeedbackViewClickListener implements View.OnClickListener {
    final FeedbackView owner;

    FeedbackViewClickListener(FeedbackView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.handleClick();
    }
}
