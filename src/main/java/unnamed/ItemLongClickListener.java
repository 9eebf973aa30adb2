/*
 * Long-tap callback for a TinderView item; true means handled.
 */
package unnamed;

import android.view.View;

import com.lordelio.android.tv.ui.tinderview.TinderView;

public interface ItemLongClickListener {
    boolean onItemLongClick(TinderView tinderView, View view, int position);
}
