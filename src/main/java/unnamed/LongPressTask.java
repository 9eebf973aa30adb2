/*
 * Posted on touch-down. If no drag has started, it reports a long tap at position 0, and a handled
 * long tap clears dragging so the release fires no tap.
 */
package unnamed;

class LongPressTask implements Runnable {
    final SwipeController controller;

    LongPressTask(SwipeController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (!this.controller.dragStarted) {
            if (this.controller.listener != null && this.controller.listener.onItemLongTap(this.controller.cardView, 0)) {
                this.controller.dragging = false;
            }
        }
    }
}
