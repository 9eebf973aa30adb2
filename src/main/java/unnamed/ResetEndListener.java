/*
 * Finishes a card reset. Once the second stage ends, it reports the swipe as completed with
 * fromSwipe false, clears the attacher's past-threshold and blocked flags, and reloads the
 * TinderView.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import com.lordelio.android.tv.ui.tinderview.TinderView;

class ResetEndListener extends AnimatorListenerAdapter {
    final CardResetAnimation resetAnimation;

    ResetEndListener(CardResetAnimation cardResetAnimation) {
        this.resetAnimation = cardResetAnimation;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (TinderView.topItemSwipedListenerOf(this.resetAnimation.view) != null) {
            TinderView.topItemSwipedListenerOf(this.resetAnimation.view).onSwipeCompleted(this.resetAnimation.toRight, false);
        }
        TinderView.attacherOf(this.resetAnimation.view).setPastThreshold(false);
        TinderView.attacherOf(this.resetAnimation.view).setBlocked(false);
        TinderView.reload(this.resetAnimation.view);
    }

    /**
     * Empty, because Android still calls onAnimationEnd after a cancel, so the reset completes
     * either way.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
