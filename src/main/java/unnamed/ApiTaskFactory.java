/*
 * Turns a queued service Intent into a Task. The "command" extra picks which ApiClient fetch runs
 * on the worker, and the Intent that fetch returns is passed to deliverResult.
 */
package unnamed;

import android.content.Intent;

/**
 * Builds the API tasks by the Intent's "command" extra (ApiClient.COMMAND_*).
 */
public class ApiTaskFactory implements TaskFactory {
    @Override
    public Task createTask(final Intent intent) {
        // A missing command reads as -1, and it or any unknown value falls to default, so the
        // caller gets null instead of a task.
        switch (intent.getIntExtra("command", -1)) {
            case ApiClient.COMMAND_REFRESH_LISTS:
                return new Task() {
                    @Override
                    public void run() {
                        deliverResult(ApiClient.getInstance().fetchAvailableLists());
                    }
                };
            case ApiClient.COMMAND_LOAD_POSTS:
                return new Task() {
                    @Override
                    public void run() {
                        deliverResult(ApiClient.getInstance().fetchPosts(intent.getStringExtra("list_key"), intent.getIntExtra("offset", 0)));
                    }
                };
            default:
                return null;
        }
    }
}
