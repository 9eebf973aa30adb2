/*
 * Runs on the IntentService worker thread and forwards each queued intent to the FeedbackManager
 * singleton's sender, choosing by the "command" extra between a plain send and a send that carries
 * a type, attachments and a data bundle.
 */
package com.evmevo.android.feedback.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import unnamed.FeedbackManager;

public class FeedbackService extends IntentService {
	FeedbackManager feedbackManager = FeedbackManager.getInstance();

	public FeedbackService() {
		super("FeedbackService");
	}

	private void sendFeedback() {
		feedbackManager.getSender().send(this, feedbackManager);
	}

	private void sendFeedbackWithData(Intent intent) {
		String feedbackType = intent.getStringExtra("feedback_type");
		String[] attachments = intent.getStringArrayExtra("attachments");
		Bundle data = intent.getBundleExtra("data");

		feedbackManager.getSender().send(this, feedbackManager, feedbackType, attachments, data);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			// A missing extra reads as 0, so an intent without it does a plain send; any value
			// other than 0 or 1 sends nothing.
			int command = intent.getIntExtra("command", 0);
			if (command == 0) {
				sendFeedback();
			} else if (command == 1) {
				sendFeedbackWithData(intent);
			}
		} catch (Exception e) {
		}
	}
}
