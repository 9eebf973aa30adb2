package com.evmevo.android.feedback.otto;

/**
 * The report types were loaded into the repository.
 */
public class FeedbackTypesUpdatedEvent {
}
