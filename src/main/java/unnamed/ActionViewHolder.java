/*
 * Caches one action row's title and icon views so the adapter looks them up once per inflated row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ActionViewHolder {
    TextView titleView;
    ImageView iconView;
}
