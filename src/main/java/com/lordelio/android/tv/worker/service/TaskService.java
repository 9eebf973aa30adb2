/*
 * Base service that turns each start intent into a task and runs it on a thread pool. onCreate
 * asks the subclass for the queue, executor and task factory, which this class leaves null, so
 * only a subclass can dispatch anything. Each intent's "callback" and "command" extras, defaulting
 * to -1, are copied onto the task together with the application context.
 */
package com.lordelio.android.tv.worker.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

import unnamed.Task;
import unnamed.TaskFactory;
import unnamed.TaskHandler;

public class TaskService extends Service {
    public static BlockingQueue getQueue(TaskService taskService) {
        return taskService.queue;
    }

    private BlockingQueue<Runnable> queue;
    private ThreadPoolExecutor executor;

    private Handler handler = new TaskHandler( this );
    private TaskFactory taskFactory;

    protected BlockingQueue<Runnable> createQueue() {
        return null;
    }

    protected ThreadPoolExecutor createExecutor(BlockingQueue<Runnable> queue) {
        return null;
    }

    protected void dispatchIntent(Intent intent) {
        // A START_STICKY restart can deliver a null intent, which is skipped; an intent the
        // factory turns into no task is also dropped.
        if (intent != null) {
            Task task = taskFactory.createTask(intent);
            if (task != null) {
                task.setContext(getApplicationContext());
                task.setCallback(intent.getIntExtra("callback", -1));
                task.setCommand(intent.getIntExtra("command", -1));
                executor.execute(task);
            }
        }
    }

    protected TaskFactory createTaskFactory() {
        return null;
    }

    public void scheduleDelayedMessage() {
        // Sends message 0 to the TaskHandler after 2000 ms.
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        queue = createQueue();
        executor = createExecutor(queue);
        taskFactory = createTaskFactory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets a running task finish; a later start builds a new executor in onCreate.
        executor.shutdown();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        dispatchIntent(intent);
        return START_STICKY;
    }
}
