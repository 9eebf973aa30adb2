/*
 * Starts a gesture on touch-down. Unless a spring is animating or the controller is blocked, it
 * resets dragStarted, sets dragging and records which half of the view was pressed. The event is
 * consumed only when the touch is refused.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class TouchDownListener implements View.OnTouchListener {
    final SwipeController helper;

    TouchDownListener(SwipeController helper) {
        this.helper = helper;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        boolean topHalf = true;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Refuses the touch while a spring animates or the controller is blocked, and
                // leaves dragging as it was.
                if (this.helper.animating || this.helper.blocked) {
                    return true;
                }
                this.helper.dragStarted = false;
                this.helper.dragging = true;
                // The height is halved with integer division. pressedInTopHalf picks the rotation
                // sign.
                if (!(motionEvent.getY() < view.getHeight() / 2)) {
                    topHalf = false;
                }
                this.helper.pressedInTopHalf = topHalf;
                break;
        }
        return false;
    }
}
