package com.lordelio.android.common.fancydialog;

import unnamed.LayoutIds;

/**
 * Shows the fancy_dialog_progress layout with no extra setup.
 */
public class FancyProgressDialog extends FancyDialogBase{

    @Override
    public int getLayoutResId() {
        return LayoutIds.fancy_dialog_progress;
    }
}
