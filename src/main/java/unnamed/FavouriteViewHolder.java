/*
 * Caches a favourite row's image, title and meta views so they are not looked up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public class FavouriteViewHolder {
    public ImageView image;
    public TextView metaInfo;
    public TextView title;
}
