/*
 * Returns null for a null root instead of throwing, and otherwise returns findViewById's result.
 */
package unnamed;

import android.view.View;

/**
 * Null-safe view lookup.
 */
public class ViewFinder {

    public static View findView(View view, int id) {
        return view == null ? null : view.findViewById(id);
    }
}
