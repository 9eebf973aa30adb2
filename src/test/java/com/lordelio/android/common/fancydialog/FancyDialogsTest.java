/*
 * Checks that the demo activity's progress dialogs show as dialogs that can't be cancelled and use
 * FancyDialogTheme. One test clicks btn1 on TestActivity and finds the fragment under the empty
 * tag. The other shows HoloProgressDialogFragment directly with a "message" argument. Both run the
 * main looper with idle() before checking, because showing a dialog fragment commits a fragment
 * transaction that only runs later on the main looper.
 */
package com.lordelio.android.common.fancydialog;

import static com.lordelio.android.tv.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

/** Progress dialogs from the demo screen. */
@RunWith(RobolectricTestRunner.class)
public class FancyDialogsTest {
    private TestActivity activity;

    @Before
    public void setUp() {
        // Each test gets a newly set-up activity.
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    /**
     * Checks shared by both dialogs: shown, not cancelable, and themed with FancyDialogTheme.
     */
    private static void assertFancy(DialogFragment dialog) {
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(dialog.isCancelable());
        assertEquals(R.style.FancyDialogTheme, dialog.getTheme());
    }

    @Test
    public void firstButtonShowsFancyProgressDialog() {
        activity.findViewById(R.id.btn1).performClick();
        idle();
        // The button's dialog is looked up under the empty tag.
        DialogFragment dialog = fragment(activity, "");
        assertTrue(dialog instanceof FancyProgressDialog);
        assertFancy(dialog);
        // The progress bar is the first child of the first child of the dialog's root view.
        ViewGroup frame = (ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(0);
        assertTrue(frame.getChildAt(0) instanceof ProgressBar);
    }

    @Test
    public void holoProgressShowsItsMessage() {
        HoloProgressDialogFragment dialog = new HoloProgressDialogFragment();
        Bundle args = new Bundle();
        // The text view is expected to show this "message" argument unchanged.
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
}
