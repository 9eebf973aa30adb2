package unnamed;

import com.lordelio.android.tv.ui.tinderview.TinderView;

/**
 * Finishes a swipe after the fly-off. It clears the threshold flag, reports completion with
 * fromSwipe true, then reloads. A cancelled animation does none of this.
 */
class SwipeAnimationListener implements AnimationStateListener {
    final boolean toRight;
    final TinderSwipeListener swipeListener;

    SwipeAnimationListener(TinderSwipeListener tinderSwipeListener, boolean toRight) {
        this.swipeListener = tinderSwipeListener;
        this.toRight = toRight;
    }

    @Override
    public void onAnimationStart(BaseAnimation animation) {
    }

    @Override
    public void onAnimationEnd(BaseAnimation animation) {
        TinderView.getAttacher2(this.swipeListener.view).setPastThreshold(false);
        if (TinderView.getOnTopItemSwipedListener2(this.swipeListener.view) != null) {
            TinderView.getOnTopItemSwipedListener2(this.swipeListener.view).onSwipeCompleted(this.toRight, true);
        }
        TinderView.reload(this.swipeListener.view);
    }

    @Override
    public void onAnimationCancel(BaseAnimation animation) {
    }
}
