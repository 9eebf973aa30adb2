package unnamed;

import com.lordelio.android.tv.worker.service.TaskService;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool of the API service; after each task it schedules the idle check that stops the
 * service.
 */
public class ApiExecutor extends ThreadPoolExecutor {
    private TaskService service;

    public ApiExecutor(TaskService service, int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> queue) {
        super(corePoolSize, maxPoolSize, keepAliveTime, unit, queue);
        this.service = service;
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        service.scheduleDelayedMessage();
    }
}
