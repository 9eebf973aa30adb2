/*
 * Loads images into views through the Universal Image Loader singleton, which must be configured
 * before these run. Full images use the loader's default options, thumbnails are decoded
 * downscaled, and preloading fetches into the cache with no target view.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageLoaderHelper {
    public static void loadImage(ImageView imageView, String url) {
        // prevent showing previous view
        imageView.setImageBitmap(null);
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    public static void preloadImage(String url) {
        // Loads into the loader's cache with no listener.
        ImageLoader.getInstance().loadImage(url, null);
    }

    public static void loadThumbnail(ImageView imageView, String url) {
        // IN_SAMPLE_POWER_OF_2 decodes the thumbnail at a size reduced by a power of two, which
        // saves memory for small views.
        DisplayImageOptions options = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).build();

        // prevent showing previous view
        imageView.setImageBitmap(null);
        ImageLoader.getInstance().displayImage(url, imageView,  options);
    }
}
