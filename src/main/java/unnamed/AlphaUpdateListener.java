/*
 * On each frame of a card reset's second stage, passes the animated fraction, 0 to 1, to
 * TinderView.applyStackLayout for that reset's view.
 */
package unnamed;

import android.animation.ValueAnimator;
import com.lordelio.android.tv.ui.tinderview.TinderView;

class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CardResetAnimation resetAnimation;

    AlphaUpdateListener(CardResetAnimation cardResetAnimation) {
        this.resetAnimation = cardResetAnimation;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        TinderView.applyStackLayout(this.resetAnimation.view, animation.getAnimatedFraction());
    }
}
