/*
 * Relays taps on the card to the TinderView's item click listener and then to its adapter, so both
 * receive each tap. Any exception from either one is swallowed.
 */
package unnamed;

import android.view.View;

import com.lordelio.android.tv.ui.tinderview.TinderView;

public class TinderItemTapListener implements ItemTapListener {
    final TinderView view;

    public TinderItemTapListener(TinderView tinderView) {
        this.view = tinderView;
    }

    @Override
    public void onItemTap(View view, int position) {
        // If the click listener throws, the adapter is not called.
        try {
            if (TinderView.itemClickListenerOf(this.view) != null) {
                TinderView.itemClickListenerOf(this.view).onItemClick(this.view, view, position);
            }
            if (TinderView.adapterOf(this.view) != null) {
                TinderView.adapterOf(this.view).onItemClick(this.view, view, position);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onItemLongTap(View view, int position) {
        // A long tap is handled if the listener or the adapter returns true. Both are asked, the
        // adapter second, unless the listener throws.
        boolean handled = false;
        try {
            if (TinderView.itemLongClickListenerOf(this.view) != null && TinderView.itemLongClickListenerOf(this.view).onItemLongClick(this.view, view, position)) {
                handled = true;
            }
            if (TinderView.adapterOf(this.view) == null) {
                return handled;
            }
            if (TinderView.adapterOf(this.view).onItemLongClick(this.view, view, position)) {
                return true;
            }
            return handled;
        } catch (Exception e) {
            return handled;
        }
    }
}
