package unnamed;

import android.os.Handler;

/**
 * Calls the listener with its tag, then posts itself again after getDelay() ms. Remove it from
 * the handler to stop it.
 */
public abstract class PollTask implements Runnable {
    private PollTaskListener listener;
    private Handler handler;

    public PollTask(PollTaskListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
    }

    public abstract String getTag();

    public abstract long getDelay();

    @Override
    public void run() {
        listener.onPoll(getTag());
        handler.postDelayed(this, getDelay());
    }
}
