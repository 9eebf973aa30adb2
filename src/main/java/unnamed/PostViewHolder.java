/*
 * Caches a post card's child views, including the share button and both swipe icons, so recycled
 * cards can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class PostViewHolder {
    public ImageView image;
    public TextView metaInfo;
    public Button shareButton;
    public View savedIcon;
    public View skippedIcon;
    public TextView title;
}
