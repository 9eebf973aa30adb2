/*
 * Share action whose label and icon come from resource ids. The label string is read once at
 * construction, while the icon drawable is loaded in prepare. Subclasses still supply the key and
 * the launch behaviour.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class ResourceShareAction extends ShareAction {
    private int labelRes;
    private int iconRes;

    public ResourceShareAction(Context context, int labelRes, int iconRes) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;

        // The label is read here, so the constructor needs a non-null context.
        final String label = context.getString(getLabelRes());
        setLabel(label);
    }

    @Override
    public void prepare(Context context) {
        super.prepare(context);
        // The icon comes from the context passed to prepare, not from the one given to the
        // constructor.
        Drawable icon = context.getResources().getDrawable(getIconRes());
        setIcon(icon);
    }

    public int getLabelRes() {
        return labelRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
