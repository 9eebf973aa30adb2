package com.evmevo.android.feedback.otto;

/**
 * A feedback type was chosen: "1" suggestion, "2" problem, "3" rating.
 */
public class FeedbackTypeSelectedEvent {
    public final String type;

    public FeedbackTypeSelectedEvent(String type) {
        this.type = type;
    }
}
