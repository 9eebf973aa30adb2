/*
 * A BroadcastBanner whose only addition is the image step: loadImage passes the view and URL on to
 * ImageLoaderHelper.
 */
package unnamed;

import android.widget.ImageView;

import com.evmevo.android.remoteconfig.api.model.ApiBroadcast;

/**
 * Broadcast banner whose icon comes through the image loader.
 */
public class ImageBroadcastBanner extends BroadcastBanner {

    public ImageBroadcastBanner(ApiBroadcast broadcast, BannerListener listener) {
        super(broadcast, listener);
    }

    @Override
    public void loadImage(ImageView imageView, String url) {
        ImageLoaderHelper.loadImage(imageView, url);
    }
}
