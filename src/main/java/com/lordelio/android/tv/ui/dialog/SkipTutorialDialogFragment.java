/*
 * Confirmation dialog for the skip tutorial that reports its outcome on the EventBus. It posts
 * ConfirmSkipEvent when onConfirm is called and CancelSkipEvent when it is dismissed otherwise.
 * The confirmed flag stops a confirmed dialog from also posting the cancel event when it closes.
 */
package com.lordelio.android.tv.ui.dialog;

import android.content.DialogInterface;

import com.lordelio.android.common.fancydialog.SimpleConfirmDialogFragment;
import com.lordelio.android.tv.R;
import com.lordelio.android.tv.otto.vote.CancelSkipEvent;
import com.lordelio.android.tv.otto.vote.ConfirmSkipEvent;

import unnamed.EventBus;

public class SkipTutorialDialogFragment extends SimpleConfirmDialogFragment {

    boolean confirmed = false;

    @Override
    public void onConfirm() {
        confirmed = true;
        EventBus.post(new ConfirmSkipEvent());
    }

    @Override
    public String getTitleText() {
        return getString(R.string.title_tutorial_skip);
    }

    @Override
    public String getMessageText() {
        return getString(R.string.tutorial_skip_description);
    }

    @Override
    public String getPositiveText() {
        return getString(R.string.tutorial_skip_confirm);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any dismissal that happens before onConfirm has run counts as a cancel.
        if (!confirmed) {
            EventBus.post(new CancelSkipEvent());
        }
    }
}
