package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Card touch handler. A press starts the long-press timer. Moving beyond 3px makes the card follow
 * the pointer and tilt. A release either settles a drag or reports a tap.
 */
class SwipeTouchListener implements View.OnTouchListener {
    final SwipeController helper;

    SwipeTouchListener(SwipeController helper) {
        this.helper = helper;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean moved = true;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The card consumes the press, so the root's touch-down checks run from here.
                if (this.helper.rootTouchListener.onTouch(view, motionEvent)) {
                    return true;
                }
                this.helper.dragStartX = motionEvent.getRawX();
                this.helper.dragStartY = motionEvent.getRawY();
                // If no up or cancel arrives within the long-press timeout, longPressTask runs.
                view.postDelayed(this.helper.longPressTask, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removing longPressTask here stops a completed tap from also firing a long tap.
                view.removeCallbacks(this.helper.longPressTask);
                if (this.helper.dragging) {
                    this.helper.dragging = false;
                    if (this.helper.dragStarted) {
                        if (!this.helper.pastThreshold) {
                            this.helper.animateSettle();
                        }
                        SwipeController.applyDragProgress(this.helper, this.helper.dragProgress);
                        break;
                    } else if (this.helper.listener != null) {
                        this.helper.listener.onItemTap(this.helper.cardView, 0);
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.helper.dragging) {
                    float x = motionEvent.getRawX() - this.helper.dragStartX;
                    float y = motionEvent.getRawY() - this.helper.dragStartY;
                    // a drag starts once the pointer has left a 3px square around the touch point
                    if (!(this.helper.dragStarted || (x > 3.0f || x < -3.0f) || y > 3.0f)) {
                        if (y >= -3.0f) {
                            moved = false;
                        }
                    }
                    // Once dragStarted is set it stays set for the whole gesture, so the card
                    // keeps following the pointer even back inside the square.
                    if (moved) {
                        this.helper.dragStarted = true;
                    }
                    if (this.helper.dragStarted) {
                        this.helper.cardView.setTranslationX(x);
                        this.helper.cardView.setTranslationY(y);
                        this.helper.updateDragProgress();
                        // The tilt sign comes from whether the press began in the top half. For
                        // example, 100px to the right gives a rotation of +5 or -5.
                        float direction = this.helper.pressedInTopHalf ? 1.0f : -1.0f;
                        this.helper.cardView.setRotation(direction * (motionEvent.getRawX() - this.helper.dragStartX) / 20.0f);
                        this.helper.cardView.invalidate();
                        break;
                    }
                }
                break;
        }
        return false;
    }
}
