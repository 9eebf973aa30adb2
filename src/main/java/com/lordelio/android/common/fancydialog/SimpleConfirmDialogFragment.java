/*
 * Builds a two-button confirmation alert whose texts come from overridable getters: title and
 * message default to null, and the buttons default to "Confirm" and "Cancel". The empty onConfirm
 * and onCancel methods are left for subclasses to override. Each button gets a listener object
 * built around this fragment.
 */
package com.lordelio.android.common.fancydialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import unnamed.ConfirmClickListener;
import unnamed.DismissClickListener;

public class SimpleConfirmDialogFragment extends DialogFragment {

    public void onConfirm() {}

    public void onCancel() {}

    public String getTitleText() {
        return null;
    }

    public String getMessageText() {
        return null;
    }

    public String getPositiveText() {
        return "Confirm";
    }

    public String getNegativeText() {
        return "Cancel";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getTitleText())
                .setMessage(getMessageText());

        builder.setPositiveButton(
                getPositiveText(),
                new ConfirmClickListener(this)
        );
        builder.setNegativeButton(
                getNegativeText(),
                new DismissClickListener(this)
        );

        AlertDialog dialog = builder.create();
        // Unlike dialogs built on FancyDialogBase, this one can be cancelled, including by a touch
        // outside its window.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
