/*
 * VideoPlaybackController's Timer runs this every 10 ms until the playback position passes 0. At
 * that point it posts the stored action once through the controls and cancels itself.
 */
package unnamed;

import java.util.TimerTask;

class OneShotTask extends TimerTask {
    final Runnable action;

    final VideoPlaybackController controller;
    Runnable pending;

    OneShotTask(VideoPlaybackController controller, Runnable action) {
        this.pending = action;
        this.controller = controller;
        this.action = action;
    }

    @Override
    public void run() {
        // Any exception, such as one from reading the position, is swallowed, and the next tick
        // tries again.
        try {
            if ((controller.controls.getPosition() > 0) && (pending != null)) {
                controller.controls.postTask(pending);
                pending = null;
                this.cancel();
            }
        } catch (Exception ex) {
            // ignore
        }
    }
}
