/*
 * Configures the task service for API work with a single worker thread and an unbounded
 * LinkedBlockingQueue, so tasks run one at a time in submission order through an ApiExecutor, with
 * tasks built by an ApiTaskFactory.
 */
package com.lordelio.android.tv.worker.service;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.ApiExecutor;
import unnamed.ApiTaskFactory;
import unnamed.TaskFactory;

public class ApiTaskService extends TaskService {
    public static final int CORE_POOL_SIZE = 1;
    public static final int MAX_POOL_SIZE = 1;
    public static final int KEEP_ALIVE_TIME = 5;

    @Override
    protected BlockingQueue<Runnable> createQueue() {
        return new LinkedBlockingQueue<Runnable>();
    }

    @Override
    protected ThreadPoolExecutor createExecutor(BlockingQueue<Runnable> queue) {
        return new ApiExecutor(this, CORE_POOL_SIZE, MAX_POOL_SIZE,
                KEEP_ALIVE_TIME, TimeUnit.SECONDS, queue);
    }

    @Override
    protected TaskFactory createTaskFactory() {
        return new ApiTaskFactory();
    }
}
