/*
 * Shows a frameless rating dialog: changes to its rating bar go to a RatingChangeListener bound to
 * this fragment, and taps on the backdrop or the container go to one shared DismissListener.
 */
package com.evmevo.android.feedback.ui.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import unnamed.DismissListener;
import com.lordelio.android.tv.R;

import unnamed.RatingChangeListener;

public class FeedbackRateDialog extends DialogFragment {
	private void bindListeners( View layout ) {
		RatingBar rateView = (RatingBar) layout.findViewById( R.id.rate );
		rateView.setOnRatingBarChangeListener( new RatingChangeListener( this ) );

		DismissListener dismissListener = new DismissListener( this );
		layout.findViewById( R.id.backdrop ).setOnClickListener( dismissListener );
		layout.findViewById( R.id.container ).setOnClickListener( dismissListener );
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.feedback_dialog_rate, null);
		bindListeners(layout);
		return layout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The style has to be set here, before the dialog and its view are created, for the
		// frameless FancyDialogTheme to take effect.
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FancyDialogTheme);
	}
}
