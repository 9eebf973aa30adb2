/*
 * On each frame, copies the animator's "translationX" and "rotation" values onto the card. The
 * animator must hold Float values under exactly those names, or the unboxing fails.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.lordelio.android.tv.ui.tinderview.TinderView;

public class CardTransformListener implements ValueAnimator.AnimatorUpdateListener {
    final View card;
    final TinderView view;

    public CardTransformListener(TinderView tinderView, View view) {
        this.view = tinderView;
        this.card = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float translationX = ((Float) animation.getAnimatedValue("translationX")).floatValue();
        float rotation = ((Float) animation.getAnimatedValue("rotation")).floatValue();
        this.card.setTranslationX(translationX);
        this.card.setRotation(rotation);
    }
}
