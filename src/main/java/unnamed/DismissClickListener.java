/*
 * Dialog button listener that calls the fragment's onCancel for any click, ignoring which dialog
 * or button reported it.
 */
package unnamed;

import android.content.DialogInterface;

import com.lordelio.android.common.fancydialog.SimpleConfirmDialogFragment;

public class DismissClickListener implements DialogInterface.OnClickListener {
	final SimpleConfirmDialogFragment fragment;
	
	public DismissClickListener(SimpleConfirmDialogFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override public void onClick(DialogInterface dialog, int which) {
		fragment.onCancel();
	}
	
}
