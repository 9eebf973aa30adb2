/*
 * Finishes a fly-off. After the top card's exit animation it clears the past-threshold flag,
 * reports a completed swipe with fromSwipe true and reloads the TinderView. Here the flag is
 * cleared before the listener runs, the reverse of ResetEndListener.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import com.lordelio.android.tv.ui.tinderview.TinderView;

class SwipeAnimationListener extends AnimatorListenerAdapter {
    final boolean toRight;
    final TinderSwipeListener swipeListener;

    SwipeAnimationListener(TinderSwipeListener tinderSwipeListener, boolean toRight) {
        this.swipeListener = tinderSwipeListener;
        this.toRight = toRight;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TinderView.attacherOf(this.swipeListener.view).setPastThreshold(false);
        if (TinderView.topItemSwipedListenerOf(this.swipeListener.view) != null) {
            TinderView.topItemSwipedListenerOf(this.swipeListener.view).onSwipeCompleted(this.toRight, true);
        }
        TinderView.reload(this.swipeListener.view);
    }

    /**
     * Empty, because a cancel still reaches onAnimationEnd, so the swipe completes either way.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
