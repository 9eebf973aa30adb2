/*
 * Tracks drags on one card view and reports signed drag progress to up to two swipe handlers.
 * setCardView moves the touch listener from the old card to the new one, while the root view gets
 * its own listener at construction. The static applyDragProgress lets other classes send the
 * private release notification. animateSettle drives a spring from the card's current position.
 */
package unnamed;

import android.view.View;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public class SwipeController {
    boolean animating = false;
    boolean blocked = false;
    View cardView;
    View.OnTouchListener rootTouchListener = new TouchDownListener(this);
    private View rootView;
    boolean dragging = false;
    float dragProgress = 0.0f;
    float dragStartX;
    float dragStartY;
    boolean pastThreshold = false;
    ItemTapListener listener;
    boolean dragStarted = false;
    private SwipeListener primaryHandler;
    private SwipeListener secondaryHandler;
    boolean pressedInTopHalf = false;
    private SpringSystem springSystem;
    Runnable longPressTask = new LongPressTask(this);
    private View.OnTouchListener cardTouchListener = new SwipeTouchListener(this);

    public SwipeController(View view) {
        this.rootView = view;
        this.rootView.setOnTouchListener(this.rootTouchListener);
        this.springSystem = SpringSystem.create();
    }

    private void setDragProgress(float f) {
        this.dragProgress = f;
        if (this.primaryHandler != null) {
            this.primaryHandler.onDragged(f);
        }
        if (this.secondaryHandler != null) {
            this.secondaryHandler.onDragged(f);
        }
    }

    private void applyDragProgress(float f) {
        if (this.primaryHandler != null) {
            this.primaryHandler.onReleased(f);
        }
        if (this.secondaryHandler != null) {
            this.secondaryHandler.onReleased(f);
        }
    }

    /**
     * Offsets beyond 120 pixels either way clamp to 1 or -1. Within that range progress is linear,
     * so a translation of 60 gives 0.5 and -30 gives -0.25. cardView must be set, or this throws.
     */
    final void updateDragProgress() {
        float translationX = this.cardView.getTranslationX();
        if (translationX > 120.0f) {
            setDragProgress(1.0f);
        } else if (translationX < -120.0f) {
            setDragProgress(-1.0f);
        } else {
            setDragProgress(translationX / 120.0f);
        }
    }

    /**
     * This static bridge lets other classes in the package reach the private release callback.
     */
    static void applyDragProgress(SwipeController controller, float progress) {
        controller.applyDragProgress(progress);
    }

    public void animateSettle() {
        float translationX = this.cardView.getTranslationX();
        float translationY = this.cardView.getTranslationY();
        float rotation = this.cardView.getRotation();
        Spring spring = this.springSystem.createSpring();
        // Tension 80 and friction 7 set how the spring moves toward its end value of 1. The start
        // offsets and rotation are captured first, so the listener can move the card from them.
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(80.0d, 7.0d));
        spring.addListener(new SpringSwipeListener(this, translationX, translationY, rotation));
        spring.setEndValue(1.0d);
    }

    public void setCardView(View cardView) {
        // Detaching the previous card's listener stops that card from driving this controller.
        // Passing null only detaches.
        if (this.cardView != null) {
            this.cardView.setOnTouchListener(null);
        }
        this.cardView = cardView;
        if (cardView != null) {
            cardView.setOnTouchListener(this.cardTouchListener);
        }
    }

    public void setListener(ItemTapListener itemTapListener) {
        this.listener = itemTapListener;
    }

    public void setPrimaryHandler(SwipeListener swipeListener) {
        this.primaryHandler = swipeListener;
    }

    public void setPastThreshold(boolean pastThreshold) {
        this.pastThreshold = pastThreshold;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isBlocked() {
        return this.blocked;
    }
}
