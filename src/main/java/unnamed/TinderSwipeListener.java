/*
 * Turns drag progress into stack updates, and on a release past the threshold it decides the
 * swipe. The SwipeCallback may take the swipe over; otherwise the top card flies off and
 * SwipeAnimationListener finishes the job.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.lordelio.android.tv.ui.tinderview.TinderView;

public class TinderSwipeListener implements SwipeListener {
    final TinderView view;

    public TinderSwipeListener(TinderView tinderView) {
        this.view = tinderView;
    }

    @Override
    public void onDragged(float progress) {
        // The threshold holds in both directions. For example, -1.2 is past it and 0.8 is not.
        TinderView.attacherOf(this.view).setPastThreshold(Math.abs(progress) >= 1.0f);
        TinderView.updateCards(this.view, progress, true);
    }

    @Override
    public void onReleased(float progress) {
        boolean toRight;
        // A release below the threshold does nothing here.
        if (Math.abs(progress) >= 1.0f) {
            if (progress > 0.0f) {
                toRight = true;
            } else {
                toRight = false;
            }
            // A callback that returns true handles the swipe itself, and then the card and flags
            // are left untouched.
            if (TinderView.topItemSwipedListenerOf(this.view) == null || !TinderView.topItemSwipedListenerOf(this.view).onSwipeRequested(toRight, true)) {
                View topView = TinderView.topViewOf(this.view);
                if (topView != null) {
                    float startX = topView.getTranslationX();
                    // fly the top card off the side it was swiped towards
                    ObjectAnimator animator = ObjectAnimator.ofFloat(topView, "translationX", (toRight ? 1 : -1) * this.view.getMeasuredWidth() + startX);
                    animator.setDuration(100L);
                    animator.addListener(new SwipeAnimationListener(this, toRight));
                    animator.start();
                    return;
                }
                // With no top card there is no animation to finish the swipe, so the flag is
                // cleared and the view reloaded at once.
                TinderView.attacherOf(this.view).setPastThreshold(false);
                TinderView.reload(this.view);
            }
        }
    }
}
