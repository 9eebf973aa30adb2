/*
 * Offers three feedback kinds in a list dialog and, when one is tapped, posts a
 * FeedbackTypeSelectedEvent carrying a type code on the event bus; the dialog fragment is its own
 * click listener.
 */
package com.evmevo.android.feedback.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ArrayAdapter;

import com.evmevo.android.feedback.otto.FeedbackTypeSelectedEvent;
import com.lordelio.android.tv.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventBus;

public class FeedbackTypeChooserDialog extends DialogFragment implements  DialogInterface.OnClickListener {
	private ArrayAdapter<String> typeAdapter;

	@Override
	public Dialog onCreateDialog( Bundle savedInstanceState ) {
		List<String> options = new ArrayList<String>();
		options.add( getString( R.string.feedback_dialog_suggestion ) );
		options.add( getString(R.string.feedback_dialog_report) );
		options.add( getString(R.string.feedback_dialog_rate) );

		typeAdapter = new ArrayAdapter<String>( getActivity(), android.R.layout.simple_list_item_1 , options );

		AlertDialog.Builder builder = new AlertDialog.Builder( getActivity() );
		builder.setAdapter( typeAdapter, this );
		builder.setTitle( getString( R.string.feedback_title_send_feedback ) );

		Dialog dialog = builder.create();
		// A tap outside the list cancels the dialog without posting any event.
		dialog.setCanceledOnTouchOutside( true );
		return dialog ;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			// List index maps to a code: 0 (suggestion) gives "1", 1 (report) gives "2" and 2
			// (rate) gives "3"; any other index falls through to "1".
			if ( which == 1 ) {
				EventBus.getDefault().post(new FeedbackTypeSelectedEvent( "2" ));
			} else if ( which == 2 ) {
				EventBus.getDefault().post(new FeedbackTypeSelectedEvent( "3" ));
			} else {
				EventBus.getDefault().post(new FeedbackTypeSelectedEvent("1"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
