/*
 * Toggles a menu item between an indeterminate progress indicator and its normal look by swapping
 * the item's action view.
 */
package unnamed;

import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.lordelio.android.tv.R;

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
     * Does nothing when the menu is null or holds no item with itemId. Passing true sets the
     * progress layout as the action view; passing false clears it.
     */
    public void setLoading(boolean loading) {
        if (menu == null) return;

        MenuItem menuItem = getMenuItem();
        if (menuItem == null) return;
        
        if (loading) {
            MenuItemCompat.setActionView(menuItem, R.layout.u9_actionbar_indeterminate_progress);
        } else {
            MenuItemCompat.setActionView(menuItem, null);
        }
    }
}
