package com.evmevo.android.feedback.otto;

/**
 * The user asked to send the form.
 */
public class SubmitFeedbackEvent {
}
