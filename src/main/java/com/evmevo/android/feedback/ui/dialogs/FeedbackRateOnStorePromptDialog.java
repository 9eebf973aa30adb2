/*
 * Builds an alert asking the user to rate on the store, taking its title and positive label from
 * the FeedbackManager settings for the current activity and fixed strings for the message and
 * negative button. The two buttons hand control to RateOnStoreListener and NotNowListener, each
 * given this fragment.
 */
package com.evmevo.android.feedback.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.lordelio.android.tv.R;

import unnamed.FeedbackManager;
import unnamed.NotNowListener;
import unnamed.RateOnStoreListener;

public class FeedbackRateOnStorePromptDialog extends DialogFragment {
	FeedbackManager getFeedbackManager() {
		return FeedbackManager.getInstance();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		FragmentActivity activity = getActivity();

		builder.setTitle(getFeedbackManager().getSettings().getTitle(activity));
		builder.setMessage(R.string.feedback_rate_on_store);

		builder.setPositiveButton(getFeedbackManager().getSettings().getPositiveText(activity), new RateOnStoreListener(this));
		builder.setNegativeButton(R.string.feedback_not_now, new NotNowListener(this));

		return builder.create();
	}
}
