package unnamed;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public class MenuProgress {
    private Menu menu;
    private int itemId;

    public MenuProgress(Menu menu, int itemId) {
        this.menu = menu;
        this.itemId = itemId;
    }

    protected MenuItem getMenuItem() {
        return menu.findItem(itemId);
    }

    /**
     * Does nothing when there is no menu or the item id is not in it; true swaps in the progress
     * action layout, false clears the action view.
     */
    public void setLoading(boolean loading) {
        if (menu == null) return;

        MenuItem menuItem = getMenuItem();
        if (menuItem == null) return;
        
        if (loading) {
            MenuItemHelper.setActionLayout(menuItem, Layouts.u9_actionbar_indeterminate_progress);
        } else {
            MenuItemHelper.setActionView(menuItem, (View) null);
        }
    }
}
