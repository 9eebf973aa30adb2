package com.evmevo.android.feedback.otto;

/**
 * The feedback screen is being left; a form that holds an unsent rating sends it.
 */
public class FeedbackActivityTriggerFinishEvent {
}
