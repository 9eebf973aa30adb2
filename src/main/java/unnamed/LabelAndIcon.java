/*
 * Pairs a loaded label with its icon so that both can be cached under one action key.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class LabelAndIcon {
    public CharSequence label;
    public Drawable icon;

    public LabelAndIcon(CharSequence label, Drawable icon) {
        this.label = label;
        this.icon = icon;
    }

}
