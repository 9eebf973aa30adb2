package unnamed;

import com.lordelio.android.tv.component.fav_list.ui.FavouriteListFragment;

/**
 * Redraws the favourites list when its feed changes and swaps the loading view for the empty text.
 */
public class FavListUpdateListener implements DataChangeListener {
    final FavouriteListFragment fragment;

    public FavListUpdateListener(FavouriteListFragment fragment) {
        this.fragment = fragment;
    }

    public void onDataChanged() {
        if (this.fragment.getAdapter() != null) {
            this.fragment.getAdapter().notifyDataSetChanged();
        }
        this.fragment.setLoading(false);
    }
}
