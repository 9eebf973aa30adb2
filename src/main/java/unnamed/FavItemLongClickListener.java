/*
 * Long-pressing a favourites row opens the favourites dialog for it, keyed by the item's post URL,
 * through the owning activity's dialog launcher.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lordelio.android.tv.component.fav_list.ui.FavouriteListFragment;

/**
 * Opens the share / remove dialog for the long-pressed favourite.
 */
public class FavItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final FavouriteListFragment fragment;

    public FavItemLongClickListener(FavouriteListFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        CommentItem item = (CommentItem) this.fragment.getAdapter().getItem(position);
        this.fragment.getBaseActivity().dialogLauncher.showFavDialog(item.getPostMeta().getUrl());
        // Returning true consumes the long press, so the list does not also report a normal click
        // for this row.
        return true;
    }
}
