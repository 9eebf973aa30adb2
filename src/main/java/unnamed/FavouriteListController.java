package unnamed;

import com.lordelio.android.tv.otto.favlist.ItemRemoveAction;
import com.lordelio.android.tv.otto.favlist.ItemShareAction;
import com.lordelio.android.tv.ui.activity.BaseActivity;
import com.squareup.otto.Subscribe;

/**
 * Holds the favourites feed of the favourites screen and, while the screen is resumed, carries out
 * the share and remove actions chosen in its item dialog.
 */
public class FavouriteListController extends LifecycleHook {
    private BaseActivity activity;
    private PaginatedPostFeed favStore = new PaginatedPostFeed();

    public FavouriteListController(BaseActivity activity) {
        this.activity = activity;
    }

    public PaginatedPostFeed getFavStore() {
        return favStore;
    }

    @Override
    public void registerBus() {
        EventBus.register(this);
    }

    @Override
    public void unregisterBus() {
        EventBus.unregister(this);
    }

    @Subscribe
    public void onItemShare(ItemShareAction action) {
        activity.dialogLauncher.showShareDialog(action.item.getUrl());
    }

    @Subscribe
    public void onItemRemove(ItemRemoveAction action) {
        favStore.removeById(action.item.getUrl());
    }
}
