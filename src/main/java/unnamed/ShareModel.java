/*
 * Abstract source of a share dialog's data: target keys used for ordering, the actions, and the
 * currently selected key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ShareModel {
    public abstract List<String> getTargets();

    public abstract ArrayList<ShareAction> getActions();

    public abstract String getSelected();

    public abstract void setSelected(String key);
}
