/*
 * Loads a Vimeo config JSON in the background and picks one progressive file URL. Back on the UI
 * thread it plays that URL in the activity's player, or on failure shows a toast and finishes the
 * activity. The same object is the player's error listener, so fetch errors and playback errors
 * both end in fail.
 */
package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import com.github.kevinsawicki.http.HttpRequest;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordelio.android.tv.R;
import com.lordelio.android.tv.component.vimeo.VimeoActivity;

/**
 * Fetches the Vimeo player config of activity.mVimeoId, picks its mp4 (the largest up to 720p)
 * and plays it in the activity's player from the intent's start time (seconds). A failed fetch
 * or a player error shows a toast and closes the activity.
 */
public class VimeoFetchTask extends AsyncTask<Void, Void, String> implements MediaPlayer.OnErrorListener {
    private static final int MAX_HEIGHT = 720;

    final VimeoActivity activity;
    final String configUrl;

    public VimeoFetchTask(VimeoActivity activity) {
        this.activity = activity;
        this.configUrl = activity.getString(R.string.vimeo_base_url) + "/video/" + activity.mVimeoId + "/config";
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            HttpRequest request = HttpRequest.get(configUrl);
            if (!request.ok()) {
                return null;
            }
            JsonObject config = JsonParser.parseString(request.body()).getAsJsonObject();
            JsonArray files = config.getAsJsonObject("request").getAsJsonObject("files").getAsJsonArray("progressive");
            String url = null;
            int bestHeight = -1;
            for (JsonElement element : files) {
                JsonObject file = element.getAsJsonObject();
                int height = file.get("height").getAsInt();
                // Because && binds tighter than ||, a file is taken when it is at most 720 high
                // and taller than the best so far, or when nothing has been taken yet. For
                // example, with heights 1080, 360, 720: 1080 is taken first with bestHeight -1,
                // then 360 replaces it, then 720 replaces that.
                if (height <= MAX_HEIGHT && height > bestHeight || url == null) {
                    url = file.get("url").getAsString();
                    // A first pick above 720 leaves bestHeight at -1, so any later file up to 720
                    // can still replace it.
                    bestHeight = height <= MAX_HEIGHT ? height : -1;
                }
            }
            return url;
        } catch (Exception e) {
            Analytics.logException("VimeoFetchTask " + configUrl, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String url) {
        // The activity may be closing by the time the fetch ends, and then nothing is started.
        if (activity.isFinishing()) {
            return;
        }
        if (url == null) {
            fail();
            return;
        }
        activity.mVideoUrl = url;
        activity.initPlayer();
        activity.mPlayerView.setOnErrorListener(this);
        activity.mPlayerView.setVideoURI(Uri.parse(url));
        // start_time is in seconds, while seekTo takes milliseconds.
        activity.mPlayerView.seekTo(activity.getIntent().getIntExtra("start_time", 0) * 1000);
        activity.mPlayerView.start();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        fail();
        return true;
    }

    private void fail() {
        Toast.makeText(activity, R.string.vimeo_cannot_play, Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
