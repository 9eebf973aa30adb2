// Stand-in for the YouTube Android Player API's remote player loader: only a player service
// living in this process behind the binder can be used.
package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.os.IInterface;

public class YouTubePlayerFactory {

    public static YouTubePlayerService create(Activity activity, IBinder binder) throws YouTubeInitException {
        IInterface player = binder == null ? null : binder.queryLocalInterface("com.google.android.youtube.player.internal.IEmbeddedPlayer");
        if (player instanceof YouTubePlayerService) {
            return (YouTubePlayerService) player;
        }
        throw new YouTubeInitException("No YouTube player service");
    }
}
