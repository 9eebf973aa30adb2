package unnamed;

import com.lordelio.android.tv.ui.tinderview.TinderView;

class ResetEndListener implements AnimationStateListener {
    final CardResetAnimation resetAnimation;

    ResetEndListener(CardResetAnimation cardResetAnimation) {
        this.resetAnimation = cardResetAnimation;
    }

    @Override
    public void onAnimationStart(BaseAnimation animation) {
    }

    @Override
    public void onAnimationEnd(BaseAnimation animation) {
        // Reports completion with fromSwipe false. It clears both attacher flags before reloading,
        // so the reload sees neither set.
        if (TinderView.getOnTopItemSwipedListener2(this.resetAnimation.view) != null) {
            TinderView.getOnTopItemSwipedListener2(this.resetAnimation.view).onSwipeCompleted(this.resetAnimation.animate, false);
        }
        TinderView.getAttacher2(this.resetAnimation.view).setPastThreshold(false);
        TinderView.getAttacher2(this.resetAnimation.view).setResetting(false);
        TinderView.reload(this.resetAnimation.view);
    }

    @Override
    public void onAnimationCancel(BaseAnimation animation) {
    }
}
