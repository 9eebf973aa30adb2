package unnamed;

/**
 * Called by a PollTask each time it runs, with the task's tag.
 */
public interface PollTaskListener {
    void onPoll(String tag);
}
