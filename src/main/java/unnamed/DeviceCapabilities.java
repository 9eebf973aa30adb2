package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * Device quirks and a typed view lookup.
 */
public class DeviceCapabilities {

    /**
     * No device is known to need software drawing of the card images.
     */
    public static boolean needsSoftwareLayer() {
        return false;
    }

    public static EditText findView(View root, int id) {
        return (EditText) root.findViewById(id);
    }
}
