package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * A unit of work run on a TaskService's executor. It hands its result Intent to the callback id
 * the starting Intent carried.
 */
public abstract class Task implements Runnable {
    protected Context context;
    protected int callback = -1;
    protected int command = -1;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCallback(int callback) {
        this.callback = callback;
    }

    public void setCommand(int command) {
        this.command = command;
    }

    protected void deliverResult(Intent result) {
        IntentReceiver.deliver(callback, result);
    }
}
