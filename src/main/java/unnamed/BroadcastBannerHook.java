package unnamed;

import android.support.v4.app.FragmentActivity;

import com.evmevo.android.remoteconfig.api.model.ApiBroadcast;

/**
 * The host screen's remote-config hook: on start it fetches the broadcasts and shows the first
 * one as a banner; a tap on the banner opens its poster, the close button fades it out.
 */
public class BroadcastBannerHook extends PosterBannerController implements BannerListener {
    final FragmentActivity activity;
    private ApiBroadcast shownBroadcast;
    private boolean started;

    public BroadcastBannerHook(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        new BroadcastLoadTask(this).execute();
    }

    @Override
    public void onStop() {
        started = false;
        super.onStop();
    }

    /**
     * Called on the main thread with the fetched broadcasts; a stopped screen shows nothing.
     */
    void onBroadcastsLoaded(BroadcastHolder holder) {
        ApiBroadcast[] broadcasts = holder.getBroadcasts();
        if (started && broadcasts != null && broadcasts.length > 0 && broadcasts[0] != null) {
            shownBroadcast = broadcasts[0];
            showBanner(activity, new ImageBroadcastBanner(shownBroadcast, this));
        }
    }

    @Override
    public void onBannerClicked() {
        if (shownBroadcast.banner != null) {
            showPosterDialog(activity, new BroadcastPosterProvider(shownBroadcast.banner));
        }
    }

    @Override
    public void onBannerClosed() {
        dismiss();
    }
}
