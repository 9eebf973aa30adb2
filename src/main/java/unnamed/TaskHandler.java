/*
 * Runs on the main looper. A message with what 0 stops the TaskService only if its queue is empty
 * when the message is handled, so tasks queued after the message was sent keep the service
 * running.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lordelio.android.tv.worker.service.TaskService;

/**
 * Stops the service on message 0 when no task is waiting.
 */
public class TaskHandler extends Handler {
    private TaskService service;

    public TaskHandler(TaskService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0 && TaskService.getQueue(service).isEmpty()) {
            service.stopSelf();
        }
    }
}
