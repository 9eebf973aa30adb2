/*
 * Wraps a single Context so it can be passed around as one object.
 */
package unnamed;

import android.content.Context;

public class ContextHolder {
    Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
