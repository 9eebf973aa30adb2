/*
 * Tap callback for a TinderView item at a position.
 */
package unnamed;

import android.view.View;

import com.lordelio.android.tv.ui.tinderview.TinderView;

public interface ItemClickListener {
    void onItemClick(TinderView tinderView, View view, int position);
}
