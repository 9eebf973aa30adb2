/*
 * Callback given a view, its MediaPlayer and the info what/extra codes.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

public interface PlayerInfoListener {

    public abstract boolean handleInfo(View v, MediaPlayer mediaPlayer, int what, int extra);
}
