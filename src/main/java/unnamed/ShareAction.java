/*
 * Base for entries in the share dialog. Each entry has a key, a launch behaviour, and a label and
 * icon that stay null until set, usually in prepare.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class ShareAction {
    private CharSequence label;
    private Drawable icon;

    /**
     * The key identifies the action for sorting, for selection and for label caching.
     */
    public abstract String getKey();

    public abstract void launch(Context context);

    /*
    override this function to load the icons and labels
    */
    public void prepare(Context context) {
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setLabel(CharSequence label) {
        this.label = label;
    }

    public CharSequence getLabel() {
        return label;
    }

}
