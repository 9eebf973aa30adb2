/*
 * Wraps findViewById with a cast to the wanted widget type. A missing id gives null, and a view of
 * another type throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Typed view lookups.
 */
public class ViewUtils {

    public static ImageView findImageView(View view, int id) {
        return (ImageView) view.findViewById(id);
    }

    public static TextView findTextView(View view, int id) {
        return (TextView) view.findViewById(id);
    }

    public static ImageButton findImageButton(View view, int id) {
        return (ImageButton) view.findViewById(id);
    }
}
