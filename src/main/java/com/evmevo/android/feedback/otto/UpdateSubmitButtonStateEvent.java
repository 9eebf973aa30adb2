package com.evmevo.android.feedback.otto;

/**
 * Whether the form is valid, so the send action can be enabled.
 */
public class UpdateSubmitButtonStateEvent {
    public final boolean enabled;

    public UpdateSubmitButtonStateEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
