package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/**
 * Callback for a background task's result. register() gives the id a task carries as its
 * "callback" extra; deliver() hands the result Intent to the receiver once, on the main thread.
 */
public abstract class IntentReceiver {
    private static final SparseArray<IntentReceiver> receivers = new SparseArray<IntentReceiver>();
    private static int nextId = 0;

    public static synchronized int register(IntentReceiver receiver) {
        nextId++;
        receivers.put(nextId, receiver);
        return nextId;
    }

    /**
     * An unknown id (or -1, no callback) is ignored.
     */
    public static void deliver(int id, final Intent result) {
        final IntentReceiver receiver;
        synchronized (IntentReceiver.class) {
            receiver = receivers.get(id);
            receivers.remove(id);
        }
        if (receiver != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    receiver.onResult(result);
                }
            });
        }
    }

    public void onResult(Intent intent) {
        onIntentReceived(intent);
    }

    public void onIntentReceived(Intent intent) {
    }
}
