package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lordelio.android.tv.ui.dialog.YoutubePlayerErrorDialogFragment;

public class YoutubeErrorRetryListener implements DialogInterface.OnClickListener {
    final YoutubePlayerErrorDialogFragment fragment;

    public YoutubeErrorRetryListener(YoutubePlayerErrorDialogFragment youtubePlayerErrorDialogFragment) {
        this.fragment = youtubePlayerErrorDialogFragment;
    }

    /**
     * Does nothing when getActivity() returns null. Otherwise the error is marked handled before the
     * fallback URL is opened with a VIEW intent.
     */
    public void onClick(DialogInterface dialog, int which) {
        if (this.fragment.getActivity() != null) {
            YoutubePlayerErrorDialogFragment.setHandled(this.fragment, true);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(YoutubePlayerErrorDialogFragment.getFallbackUrl(this.fragment)));
            this.fragment.getActivity().startActivity(intent);
        }
    }
}
