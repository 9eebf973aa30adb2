/*
 * Confirmation dialog for the save tutorial that reports its outcome on the EventBus. It posts
 * ConfirmSaveEvent when onConfirm is called and CancelSaveEvent when it is dismissed otherwise.
 * The confirmed flag stops a confirmed dialog from also posting the cancel event when it closes.
 */
package com.lordelio.android.tv.ui.dialog;

import android.content.DialogInterface;

import com.lordelio.android.common.fancydialog.SimpleConfirmDialogFragment;
import com.lordelio.android.tv.R;
import com.lordelio.android.tv.otto.vote.CancelSaveEvent;
import com.lordelio.android.tv.otto.vote.ConfirmSaveEvent;

import unnamed.EventBus;

public class SaveTutorialDialogFragment extends SimpleConfirmDialogFragment {

    boolean confirmed = false;

    @Override
    public void onConfirm() {
        confirmed = true;
        EventBus.post(new ConfirmSaveEvent());
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_tutorial_save);
    }

    @Override
    public String getMessageText() {
        return getString(R.string.tutorial_save_description);
    }

    @Override
    public String getPositiveText() {
        return getString(R.string.tutorial_save_confirm);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any dismissal that happens before onConfirm has run counts as a cancel.
        if (!confirmed) {
            EventBus.post(new CancelSaveEvent());
        }
    }
}
