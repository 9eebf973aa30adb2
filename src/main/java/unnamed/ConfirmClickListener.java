/*
 * Dialog button listener that calls the fragment's onConfirm for any click, ignoring which dialog
 * or button reported it.
 */
package unnamed;

import android.content.DialogInterface;

import com.lordelio.android.common.fancydialog.SimpleConfirmDialogFragment;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
	final SimpleConfirmDialogFragment	fragment;
	
	public ConfirmClickListener(SimpleConfirmDialogFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override public void onClick(DialogInterface dialog, int which) {
		fragment.onConfirm();
	}
	
}
