package unnamed;

import android.content.Intent;

/**
 * Builds the task a service Intent asks for, or null.
 */
public interface TaskFactory {
    Task createTask(Intent intent);
}
