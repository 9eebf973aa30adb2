/*
 * Tap and long-tap callbacks for an item view; a long tap returns whether it was handled.
 */
package unnamed;

import android.view.View;

public interface ItemTapListener {
    void onItemTap(View view, int position);

    boolean onItemLongTap(View view, int position);
}
