/*
 * Builds a poster view from one broadcast's info and keeps the dialog view that shows it, so the
 * poster's own button can cancel that dialog.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evmevo.android.remoteconfig.api.model.ApiBroadcastInfo;
import com.lordelio.android.tv.R;

/**
 * Poster of a broadcast: its image and two texts; the button closes the poster.
 */
public class BroadcastPosterProvider implements PosterProvider, View.OnClickListener {
    private final ApiBroadcastInfo info;
    private PosterDialogView dialogView;

    public BroadcastPosterProvider(ApiBroadcastInfo info) {
        this.info = info;
    }

    @Override
    public View createView(FragmentActivity activity, PosterDialogView dialogView) {
        // onClick depends on this field; the click listener is attached later in this same method,
        // so the field is always set before any click.
        this.dialogView = dialogView;
        // With a null parent the layout's root params are not applied; the caller places the
        // returned view.
        View view = LayoutInflater.from(activity).inflate(R.layout.rc_broadcast_poster, null);
        ImageLoaderHelper.loadImage(ViewUtils.findImageView(view, R.id.poster_image), info.imageUrl);
        ViewUtils.findTextView(view, R.id.poster_text1).setText(info.actionText1);
        ViewUtils.findTextView(view, R.id.poster_text2).setText(info.actionText2);
        view.findViewById(R.id.poster_button).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The poster button closes the dialog through its cancel path.
        dialogView.onCancel();
    }
}
