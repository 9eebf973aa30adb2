/*
 * Static helper that builds a new FrameLayout.LayoutParams on each call, so callers can change
 * gravity or margins without affecting one another.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Layout params factory.
 */
public class LayoutUtils {

    /**
     * Full width, own height.
     */
    public static FrameLayout.LayoutParams createFrameLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
