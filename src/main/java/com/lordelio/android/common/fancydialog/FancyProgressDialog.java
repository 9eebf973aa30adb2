/*
 * Shows the progress layout through the shared frameless, non-cancelable dialog base.
 */
package com.lordelio.android.common.fancydialog;

import com.lordelio.android.tv.R;

public class FancyProgressDialog extends FancyDialogBase{

    @Override
    public int getLayoutResId() {
        return R.layout.fancy_dialog_progress;
    }
}
