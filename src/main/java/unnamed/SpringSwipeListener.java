/*
 * Moves the card back from its released position with a rebound spring. Translation and rotation
 * are scaled from the captured maximums down toward zero as the spring value approaches 1, and the
 * drag progress is refreshed on every frame. The animating flag stays true while the spring moves,
 * and TouchDownListener refuses new touches while it is set.
 */
package unnamed;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

class SpringSwipeListener extends SimpleSpringListener {
    final float maxRotation;
    final float maxTranslationX;
    final float maxTranslationY;
    final SwipeController helper;

    SpringSwipeListener(SwipeController helper, float translationX, float translationY, float rotation) {
        this.helper = helper;
        this.maxTranslationX = translationX;
        this.maxTranslationY = translationY;
        this.maxRotation = rotation;
    }

    @Override
    public void onSpringActivate(Spring spring) {
        super.onSpringActivate(spring);
        this.helper.animating = true;
    }

    @Override
    public void onSpringAtRest(Spring spring) {
        super.onSpringAtRest(spring);
        this.helper.animating = false;
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        // At a spring value of 0.25 the factor is 0.75, so a captured offset of 300 px puts the
        // card at 225 px.
        float currentValue = 1.0f - ((float) spring.getCurrentValue());
        this.helper.cardView.setTranslationX(this.maxTranslationX * currentValue);
        this.helper.cardView.setTranslationY(this.maxTranslationY * currentValue);
        this.helper.cardView.setRotation(currentValue * this.maxRotation);
        this.helper.updateDragProgress();
    }
}
