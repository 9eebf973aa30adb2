package unnamed;

class ResetTask implements Runnable {
    final SwipeController stackRenderer;

    ResetTask(SwipeController helper) {
        this.stackRenderer = helper;
    }

    @Override
    public void run() {
        // Fires only if no drag has begun. A handled long tap clears dragging, so the release
        // reports no tap.
        if (!this.stackRenderer.pendingSettle) {
            if (this.stackRenderer.listener != null && this.stackRenderer.listener.onItemLongTap(this.stackRenderer.cardView, 0)) {
                this.stackRenderer.dragging = false;
            }
        }
    }
}
