/*
 * Runs the broadcast request on a background thread and hands the returned JSON, parsed into a
 * BroadcastHolder, to the hook on the main thread. Any exception becomes null, and then the hook
 * is not called at all.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.lordelio.android.tv.VoteAppApplication;

/**
 * Fetches the broadcasts off the main thread and hands them, parsed, to the hook.
 */
public class BroadcastLoadTask extends AsyncTask<Void, Void, String> {
    final BroadcastBannerHook hook;
    final Context context;

    public BroadcastLoadTask(BroadcastBannerHook hook) {
        this.hook = hook;
        // Only this application context, not the activity, is passed into the background request.
        this.context = hook.activity.getApplicationContext();
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            return BroadcastUrlBuilder.buildBroadcastUrl(new RemoteConfigApi(context), "",
                    UniqueIdProvider.getUniqueId(context), VoteAppApplication.versionCode, false);
        } catch (Exception e) {
            // No broadcasts this time
            return null;
        }
    }

    @Override
    protected void onPostExecute(String json) {
        // Null means the request threw; nothing is parsed and the hook keeps whatever it already
        // shows.
        if (json != null) {
            BroadcastHolder holder = new BroadcastHolder();
            holder.parseBroadcasts(json, null);
            hook.onBroadcastsLoaded(holder);
        }
    }
}
