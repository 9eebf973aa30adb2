/*
 * Shows a non-cancelable spinner dialog whose caption comes from the fragment arguments. onCreate
 * reads the "message" string before the base onCreateView inflates the layout and calls setupView,
 * so the caption is ready when the text view is filled. The progress bar is forced indeterminate
 * and given the holo spinner drawable.
 */
package com.lordelio.android.common.fancydialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordelio.android.tv.R;

public class HoloProgressDialogFragment extends FancyDialogBase {

    String message;
    @Override
    protected int getLayoutResId() {
        return R.layout.holo_dialog_progress;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them message stays null.
        Bundle args = getArguments();
        if (args != null) {
            message = args.getString("message");
        }
    }

    @Override
    protected void setupView(View view) {
        ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
        progress.setIndeterminate(true);
        Drawable holoDrawable = getResources().getDrawable(R.drawable.progress_medium_holo);
        progress.setIndeterminateDrawable(holoDrawable);

        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(message);
    }
}
