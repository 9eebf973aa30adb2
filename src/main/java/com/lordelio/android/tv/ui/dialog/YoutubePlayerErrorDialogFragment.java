/*
 * Error dialog shown when a YouTube video cannot be played, offering to open a fallback URL in the
 * browser or to cancel. newInstance puts the URL in the fragment arguments, and onCreate reads it
 * back. The positive button's YoutubeErrorRetryListener is handed this fragment and reaches its
 * private fields through the static getFallbackUrl and setHandled helpers. Closing the dialog by
 * any route finishes the host activity.
 */
package com.lordelio.android.tv.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.lordelio.android.tv.R;

import unnamed.YoutubeErrorRetryListener;

public class YoutubePlayerErrorDialogFragment extends DialogFragment {

    private String fallbackUrl;
    private boolean handled;

    public static String getFallbackUrl(YoutubePlayerErrorDialogFragment fragment) {
        return fragment.fallbackUrl;
    }

    /**
     * Stores the flag and returns the same value, so a call can be used as an expression.
     */
    public static boolean setHandled(YoutubePlayerErrorDialogFragment fragment, boolean handled) {
        fragment.handled = handled;
        return handled;
    }

    public static YoutubePlayerErrorDialogFragment newInstance(String fallbackUrl) {
        YoutubePlayerErrorDialogFragment fragment = new YoutubePlayerErrorDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fallback_url", fallbackUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fallbackUrl = getArguments().getString("fallback_url");
        // This is reset on every creation, including re-creation, because the shown code never
        // saves the flag in a bundle.
        handled = false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        YoutubeErrorRetryListener listener = new YoutubeErrorRetryListener(this);

        builder.setTitle(R.string.youtube_dialog_title);
        builder.setPositiveButton(R.string.youtube_dialog_open_in_browser, listener);
        // A null listener still closes the dialog, which then passes through onDismiss like every
        // other route.
        builder.setNegativeButton(R.string.youtube_dialog_cancel, null);
        builder.setMessage(R.string.youtube_cannot_play_dialog);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // getActivity() is null once the fragment is detached, and the finish is skipped in that
        // case.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
