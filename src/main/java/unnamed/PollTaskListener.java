package unnamed;

public interface PollTaskListener {
    void onPoll(String tag);
}
