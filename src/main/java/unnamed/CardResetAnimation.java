package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.lordelio.android.tv.ui.tinderview.TinderView;

/**
 * After the first stage ends, runs a 200 ms second stage that relays out the stack, then
 * ResetEndListener finishes. toRight is passed on to onSwipeCompleted.
 */
public class CardResetAnimation extends AnimatorListenerAdapter {
    final boolean toRight;
    final View card;
    final TinderView view;

    public CardResetAnimation(TinderView tinderView, View view, boolean toRight) {
        this.view = tinderView;
        this.card = view;
        this.toRight = toRight;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null card skips the second stage, so ResetEndListener never runs and the resetting
        // flag stays set.
        if (this.card != null) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setDuration(200L);
            animator.addUpdateListener(new AlphaUpdateListener(this));
            animator.addListener(new ResetEndListener(this));
            animator.start();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
