/*
 * A PollTask that reports a null tag and a fixed delay of 2000 ms.
 */
package unnamed;

import android.os.Handler;

public class DelayedPollTask extends PollTask {
    public DelayedPollTask(PollTaskListener listener, Handler handler) {
        super(listener, handler);
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public long getDelay() {
        return 2000L;
    }
}
