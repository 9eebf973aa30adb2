package com.lordelio.android.common.fancydialog;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordelio.android.tv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Progress dialogs from the demo screen, and the confirm dialog's two buttons. */
@RunWith(RobolectricTestRunner.class)
public class FancyDialogsTest {
    private TestActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    private static void assertFancy(DialogFragment dialog) {
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(dialog.isCancelable());
        assertEquals(R.style.FancyDialogTheme, dialog.getTheme());
    }

    @Test
    public void firstButtonShowsFancyProgressDialog() {
        activity.findViewById(R.id.btn1).performClick();
        idle();
        DialogFragment dialog = fragment(activity, "");
        assertTrue(dialog instanceof FancyProgressDialog);
        assertFancy(dialog);
        ViewGroup frame = (ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(0);
        assertTrue(frame.getChildAt(0) instanceof ProgressBar);
    }

    @Test
    public void holoProgressShowsItsMessage() {
        HoloProgressDialogFragment dialog = new HoloProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", "Loading");
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "holo");
        idle();
        assertFancy(dialog);
        assertEquals("Loading", ((TextView) dialog.getView().findViewById(R.id.text)).getText().toString());
        ProgressBar progress = (ProgressBar) dialog.getView().findViewById(R.id.progress);
        assertTrue(progress.isIndeterminate());
        assertNotNull(progress.getIndeterminateDrawable());
    }

    public static class Confirm extends SimpleConfirmDialogFragment {
        String result = "";

        @Override
        public String getTitleText() {
            return "Save?";
        }

        @Override
        public void onConfirm() {
            result += "confirm;";
        }

        @Override
        public void onCancel() {
            result += "cancel;";
        }
    }

    private String pressButton(int which) {
        Confirm confirm = new Confirm();
        confirm.show(activity.getSupportFragmentManager(), "confirm");
        idle();
        AlertDialog dialog = (AlertDialog) confirm.getDialog();
        assertEquals("Save?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(which).performClick();
        idle();
        assertFalse(dialog.isShowing());
        return confirm.result;
    }

    @Test
    public void confirmDialogCallsConfirmOrCancel() {
        assertEquals("confirm;", pressButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("cancel;", pressButton(DialogInterface.BUTTON_NEGATIVE));
    }
}
