package unnamed;

import android.view.View;
import android.widget.BaseAdapter;

import com.lordelio.android.tv.ui.tinderview.TinderView;

/**
 * Adapter of a TinderView's cards: hears the swipe progress of the top card, and its taps and long
 * presses.
 */
public abstract class TinderViewAdapter extends BaseAdapter {

    public long getItemId(int position) {
        return position;
    }

    public void onSwipeProgress(View view, float progress) {
    }

    public void onItemClick(TinderView tinderView, View view, int position) {
        onCardTapped(tinderView, view, position);
    }

    public boolean onItemLongClick(TinderView tinderView, View view, int position) {
        return onCardLongPressed(tinderView, view, position);
    }

    public void onCardTapped(TinderView tinderView, View view, int position) {
    }

    public boolean onCardLongPressed(TinderView tinderView, View view, int position) {
        return false;
    }
}
